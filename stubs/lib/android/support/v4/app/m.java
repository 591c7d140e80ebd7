// Stand-in for the support library's Fragment (obfuscated as m): arguments, host, a view and the lifecycle callbacks its manager p runs.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m {

    private Bundle arguments;
    private Context hostContext;
    private p childManager;
    private boolean userVisibleHint = true;
    /** The view made by a(LayoutInflater, ViewGroup, Bundle); set and cleared by p. */
    View view;

    /** Sets the arguments. */
    public void g(Bundle args) {
        arguments = args;
    }

    /** Returns the arguments. */
    public Bundle h() {
        return arguments;
    }

    /** The host activity, or null before attach. */
    public Activity j() {
        return hostContext instanceof Activity ? (Activity) hostContext : null;
    }

    /** The host as a context. */
    public Context E_() {
        return hostContext;
    }

    /** The manager for fragments inside this one. */
    public p m() {
        if (childManager == null) {
            childManager = new p(j());
        }
        return childManager;
    }

    public View getView() {
        return view;
    }

    /** Attach: stores the host. */
    public void a(Context context) {
        hostContext = context;
    }

    /** Create. */
    public void b(Bundle savedInstanceState) {
    }

    /** Create the view; none by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Start. */
    public void B_() {
    }

    /** Resume. */
    public void G_() {
    }

    /** Pause. */
    public void s() {
    }

    /** View destroyed. */
    public void f() {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }
}
