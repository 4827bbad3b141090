package com.cc.aiways.fragment;

import android.support.v4.app.Fragment;

/**
 * A Fragment for Customer
 */

public class CustomerFragment extends Fragment {
}
