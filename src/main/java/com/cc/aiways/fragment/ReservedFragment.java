/*
 * Empty support-library Fragment that adds nothing to the base Fragment class.
 */
package com.cc.aiways.fragment;

import android.support.v4.app.Fragment;

public class ReservedFragment extends Fragment {
}
