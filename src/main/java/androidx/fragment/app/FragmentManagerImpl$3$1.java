package androidx.fragment.app;

import android.view.View;

public class FragmentManagerImpl$3$1 implements Runnable {
    public final FragmentManagerImpl$3 this$1;

    public FragmentManagerImpl$3$1(FragmentManagerImpl$3 outer) {
        this.this$1 = outer;
    }

    @Override
    public void run() {
        // Checks d() when the task runs, not when it is posted; if it is null by then, nothing
        // happens.
        if (this.this$1.val$fragment.d() != null) {
            this.this$1.val$fragment.a((View)null);
            FragmentManagerImpl manager = this.this$1.this$0;
            Fragment fragment = this.this$1.val$fragment;
            manager.a(fragment, fragment.k(), 0, 0, false);
        }

    }
}
