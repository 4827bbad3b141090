/*
 * Extends IBaseView with contract callbacks. One takes a ContractAll, three take ContractAllBean
 * results for separate listings, and two receive raw string payloads.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.ContractAll;
import com.cc.aiways.model.ContractAllBean;

public interface IWorkFragmentView extends IBaseView {
    void showContractAll_PC(ContractAll contractAll);

    void showContractAll(ContractAllBean contractAllBean);

    void showContractUnfinished(ContractAllBean contractAllBean);

    void showContractFinished(ContractAllBean contractAllBean);

    void showParentKey(String str);

    void showStatusParentKey(String str);
}
