/*
 * Each call passes the child fragment itself, so a host with several children can tell which one
 * went back or detached.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import androidx.fragment.app.Fragment;

/**
 * Implemented by the host (activity or parent fragment) of a child screen such as ListFragment:
 * told when the child goes back or is detached.
 */
public interface OnFragmentInteractionListener {
    void onFragmentDetach(Fragment fragment);

    void onBack(Fragment fragment);
}
