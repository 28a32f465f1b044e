// Stand-in for the Facebook SDK (facebook-login/facebook-core): sign-in talks to Facebook's
// servers, so the project uses a stand-in. Routes activity results to the login callbacks; the
// stand-in login answers at once, so there is nothing to route.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
