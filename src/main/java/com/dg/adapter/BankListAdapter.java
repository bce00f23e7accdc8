/*
 * Shows the bank names held by a BankList in a RecyclerView and reports a tapped bank to the
 * listener given at construction. Rows are inflated from one layout, each holder binds its name
 * view through ButterKnife, and every bind attaches a fresh click handler that passes that row's
 * bean to the listener.
 */
package com.dg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dg.R;
import com.dg.contract.BankSelectListener;
import com.dg.entiy.BankList;

public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    BankList bankList;
    BankSelectListener listener;


    public BankListAdapter(Context context, BankList bankList, BankSelectListener listener) {

        this.context = context;
        this.bankList = bankList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.bank_list_itme, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The list from getData() is read on every bind and every count, so it must stay non-null
        // for the adapter's whole lifetime.
        BankList.DataBean bean = bankList.getData().get(position);
        viewHolder.tvName.setText(bean.getBankName());

        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.getBank(bean);
            }
        });

    }


    @Override
    public int getItemCount() {

        return bankList.getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
