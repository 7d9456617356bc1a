/*
 * Defines the callbacks through which a BaseFragment reports being attached, detached, started or
 * hidden to a listener.
 */
package com.cylebex.volunteer.base;

import com.cylebex.volunteer.fragments.BaseFragment;

public interface FragmentStatusListener {
    void onAttachFragment(BaseFragment fragment);

    void onDetachFragment(BaseFragment fragment);

    void onStartFragment(BaseFragment fragment);

    void onHiddenFragment(BaseFragment fragment);
}
