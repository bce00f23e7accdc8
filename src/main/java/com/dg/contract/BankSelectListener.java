/*
 * Single-method callback that hands over one BankList.DataBean entry.
 */
package com.dg.contract;

import com.dg.entiy.BankList;

public interface BankSelectListener {
    void getBank(BankList.DataBean bankListBean);
}
