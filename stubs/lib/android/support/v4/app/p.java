// Stand-in for the support library's FragmentManager (obfuscated as p): adds fragments into containers and runs their callbacks at once.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class p {

    private final Activity host;
    private final List<m> fragments = new ArrayList<>();

    public p(Activity host) {
        this.host = host;
    }

    /** Attaches and creates the fragment, puts its view into container, then starts and resumes it. */
    public void add(ViewGroup container, m f) {
        if (fragments.contains(f)) {
            return;
        }
        fragments.add(f);
        Context context = host != null ? host : container.getContext();
        f.a(context);
        f.b(null);
        f.view = f.a(LayoutInflater.from(context), container, null);
        if (f.view != null) {
            container.addView(f.view);
        }
        f.B_();
        f.G_();
    }

    /** Pauses the fragment, destroys its view and takes the view out of its parent. */
    public void remove(m f) {
        if (!fragments.remove(f)) {
            return;
        }
        f.s();
        f.f();
        View view = f.view;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        f.view = null;
    }

    public List<m> getFragments() {
        return new ArrayList<>(fragments);
    }
}
