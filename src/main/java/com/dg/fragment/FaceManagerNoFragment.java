/*
 * Lists one team's faces from the server that are not yet in the local face store, and lets a tap
 * download and register one face. onActivityCreated reads teamId and asks the presenter for the
 * team's people. onTimePersonLoaded then drops anyone whose userId already has a local entry,
 * reports the two counts, and shows what is left. A successful tap, or a call to reloadFaces, runs
 * the same query again, so the list and counts always come from a fresh server answer checked
 * against the local store. The presenter field is set only through onResult.
 */
package com.dg.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.adapter.FaceLogAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.base.PersonDatabaseManager;
import com.dg.contract.TimePersonContract;
import com.dg.entiy.TimePersionModel;
import com.dg.face.FaceServer;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.presenter.UserUpdatePresenter;

import java.util.Iterator;
import java.util.List;

public class FaceManagerNoFragment extends BaseLoadingFragment implements TimePersonContract.TimePersonPresenter {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    FaceLogAdapter adapter;
    /**
     * Set only by onResult; every showTimePerson call in this class dereferences it.
     */
    TimePersonContract.TimePersonView presenter;

    /**
     * Read from the arguments in onActivityCreated; until then it is null.
     */
    String teamId;


    /**
     * Optional; when it is null, counts are computed but not reported.
     */
    private FaceNoCountListener countListener = null;

    public static FaceManagerNoFragment newInstance(String teamId) {
        Bundle arguments = new Bundle();
        arguments.putString("teamId", teamId);
        FaceManagerNoFragment fragment = new FaceManagerNoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_facemanager;
    }

    @Override
    protected void initData() {
        super.initData();

        // the presenter is handed back through setPresenter
        new UserUpdatePresenter(this);
        adapter = new FaceLogAdapter(R.layout.item_facelocal, null, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Uses the adapter field, so it needs initData to have run first.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FaceManagerNoFragment.this.onItemClick(adapter, view, position);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row straight from the adapter's data list at the tapped position.
        FaceRegisterInfo faceRegisterInfo = (FaceRegisterInfo) adapter.getData().get(position);

        // The download runs on its own thread and the result comes back to the main thread. On
        // success the list is fetched again, so the list and both counts are recomputed against
        // the local store.
        Activity activity = getActivity();
        // Captures activity before the thread starts, and the callback below posts through that
        // same reference.
        new Thread(() -> {
            boolean isAdded = FaceServer.getInstance().downloadAndRegisterSync(activity, faceRegisterInfo);
            activity.runOnUiThread(() -> {
                if (isAdded) {
                    ToastUtils.showShort("人脸同步成功");
                    presenter.showTimePerson(teamId, "", "", true);
                } else {
                    ToastUtils.showShort("人脸同步失败,请重新录入人脸");
                }
            });
        }).start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments always hold "teamId" when the fragment is built through newInstance.
        teamId = getArguments().getString("teamId");
        // Needs onResult to have stored presenter before this point.
        presenter.showTimePerson(teamId, "", "", true);
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onTimePersonLoaded(TimePersionModel timePersionModel) {
        // Taken before any rows are removed, so the difference below gives how many were already
        // stored locally.
        int  allSize = timePersionModel.getData().size();
        PersonDatabaseManager personDatabaseManager = PersonDatabaseManager.getInstance(getActivity());
        List<FaceRegisterInfo> allFaceList = timePersionModel.getData();
        Log.e("allFaceList",GsonUtils.toJson(allFaceList));
        // Example: the server returns 10 people and 3 of their userIds are already stored locally
        // for this team, so 7 remain; the listener then gets noCount 7 and submitCoutn 10 − 7 = 3.
        allFaceList = removeExistingFaces(allFaceList, personDatabaseManager.queryFacesByTeamId(teamId));
        Log.e("allFaceList",GsonUtils.toJson(allFaceList));


        if (countListener != null) {
            countListener.onCountChanged(allFaceList.size(), allSize - allFaceList.size());
        }
        adapter.setList(allFaceList);
    }

    /**
     * Works in place on allFaces and returns that same list, so any reference the caller still
     * holds to the input sees the removals too.
     */
    public static List<FaceRegisterInfo> removeExistingFaces(List<FaceRegisterInfo> allFaces, List<FaceRegisterInfo> existingFaces) {
        // Iterate through allFaces list
        Iterator<FaceRegisterInfo> iterator = allFaces.iterator();
        while (iterator.hasNext()) {
            FaceRegisterInfo allFace = iterator.next();
            // Iterate through existingFaces list
            for (FaceRegisterInfo existingFace : existingFaces) {
                // Compare userId attribute
                if (allFace.getUserId().equals(existingFace.getUserId())) {
                    // Removing through the iterator keeps the outer scan valid; calling remove on
                    // the list inside this loop would throw ConcurrentModificationException.
                    iterator.remove(); // Remove the face if userId matches
                    // Once a match is found, the rest of existingFaces is skipped. Each entry in
                    // allFaces is dropped at most once, and every entry sharing a matched userId
                    // is dropped.
                    break;
                }
            }
        }
        return allFaces;
    }

    @Override
    public void onResult(TimePersonContract.TimePersonView presenter) {
        // Stores the presenter that later showTimePerson calls use.
        this.presenter = presenter;
    }

    public void setOnCountListener(FaceNoCountListener countListener) {
        this.countListener = countListener;
    }

    public interface FaceNoCountListener {
        void onCountChanged(int noCount, int submitCoutn);
    }

    /**
     * Runs the same server query as onActivityCreated, so the list and both counts are rebuilt; it
     * needs presenter and teamId to be set already.
     */
    public void reloadFaces() {
        presenter.showTimePerson(teamId, "", "", true);
    }
}
