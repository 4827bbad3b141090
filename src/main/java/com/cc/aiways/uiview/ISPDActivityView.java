/*
 * Adds to IBaseView one callback receiving a ClaimapplyUnused list.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.ClaimapplyUnused;

import java.util.ArrayList;

public interface ISPDActivityView extends IBaseView {
    void showClaimapplyUnused(ArrayList<ClaimapplyUnused> list);
}
