/*
 * An empty abstract base over the support-library Fragment that adds no behaviour.
 */
package com.melrotec.persona.widget;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
