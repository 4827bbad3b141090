package com.cc.aiways.fragment;

import android.support.v4.app.Fragment;

/**
 * 维保申请
 */

public class MaintenanceFragment extends Fragment {

}
