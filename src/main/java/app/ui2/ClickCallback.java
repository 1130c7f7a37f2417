/*
 * Callback contract with separate handlers for a view's click and long click.
 */
package app.ui2;

import android.view.View;

public interface ClickCallback {
     void onClick(View view);
     void onLongClick(View view);
}
