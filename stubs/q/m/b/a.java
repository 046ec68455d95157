/*
 * Stand-in for q.m.b.a, the shrunk build's name of androidx.fragment.app.BackStackRecord (a FragmentTransaction).
 * Only the members the app uses under that name; they hand on to a real transaction of the served fragment library.
 */
package q.m.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class a {

    private final FragmentTransaction transaction;

    /** Enter, exit, pop-enter and pop-exit animations (setCustomAnimations), applied to the operations added after them. */
    public int b_3;
    public int c;
    public int d;
    public int e;

    public a(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** replace(containerViewId, fragment). */
    public a e(int containerViewId, Fragment fragment) {
        transaction.setCustomAnimations(b_3, c, d, e);
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit(). */
    public int c() {
        return transaction.commit();
    }
}
