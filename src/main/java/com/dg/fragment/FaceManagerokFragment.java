/*
 * Lists the faces already stored in the local face store for one team and reports how many there
 * are. Nothing is fetched from the network here. onActivityCreated and reloadFaces both query
 * PersonDatabaseManager by teamId, report the size to an optional FaceOkCountListener, and replace
 * the adapter's rows. initData must run first, because both paths use the adapter it builds.
 */
package com.dg.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dg.R;
import com.dg.adapter.FaceRegisterAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.base.PersonDatabaseManager;
import com.dg.greenbean.FaceRegisterInfo;

import java.util.List;

public class FaceManagerokFragment extends BaseLoadingFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in initData; onActivityCreated and reloadFaces replace its rows.
     */
    FaceRegisterAdapter adapter;
    /**
     * Taken from the arguments; reloadFaces reads it again on every call.
     */
    String teamId;
    /**
     * Optional; when it is null, the count is still computed but not reported.
     */
    private FaceOkCountListener countListener=null;
    public static FaceManagerokFragment newInstance(String teamId) {
        Bundle arguments = new Bundle();
        arguments.putString("teamId",teamId);
        FaceManagerokFragment fragment = new FaceManagerokFragment();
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


        // Starts empty; rows are supplied by the local query in onActivityCreated or reloadFaces.
        adapter = new FaceRegisterAdapter(R.layout.item_facelocalok, null,getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike reloadFaces, this path does not check for an empty teamId and queries with
        // whatever value was passed.
        teamId = getArguments().getString("teamId");
        PersonDatabaseManager personDatabaseManager = PersonDatabaseManager.getInstance(getActivity());
        // Example: if the store holds 4 faces for this team, the listener receives 4 and the list
        // shows those 4 rows.
        List<FaceRegisterInfo> allFaceList = personDatabaseManager.queryFacesByTeamId(teamId) ;
        if (countListener!=null){
            // The count is reported here on activity creation, and again whenever reloadFaces
            // refreshes the list.
            countListener.onCountChanged(allFaceList.size());
        }
        adapter.setList(allFaceList);
    }

    public void setOnCountListener(FaceOkCountListener countListener) {
        this.countListener = countListener;
    }

    public interface FaceOkCountListener {
        void onCountChanged(int okCount);
    }

    /**
     * Safe to call repeatedly: each call rereads the local store and fully replaces the rows and
     * the reported count.
     */
    public void reloadFaces() {

        teamId = getArguments().getString("teamId");
        // With a null or empty teamId, the current rows and the last reported count stay as they
        // are.
        if (TextUtils.isEmpty(teamId)) {
            // If the teamId is empty, do nothing
            return;
        }
        PersonDatabaseManager personDatabaseManager = PersonDatabaseManager.getInstance(getActivity());

        List<FaceRegisterInfo> allFaceList = personDatabaseManager.queryFacesByTeamId(teamId) ;
        if (countListener!=null){
            countListener.onCountChanged(allFaceList.size());
        }
        adapter.setList(allFaceList);
    }
}
