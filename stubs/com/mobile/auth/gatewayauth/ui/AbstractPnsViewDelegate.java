// Stand-in for the one-tap sign-in SDK's custom view callback (com.mobile.auth.gatewayauth, not served):
// no login page is shown here, so onViewCreated is never called.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
