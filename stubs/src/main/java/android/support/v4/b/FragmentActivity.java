// Stand-in for the support library's FragmentActivity: e() is its fragment manager, handed on to
// android.app.FragmentManager.
package android.support.v4.b;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** getSupportFragmentManager */
    public Manager e() {
        return new Manager();
    }

    public class Manager {
        /** beginTransaction */
        public Transaction a() {
            return new Transaction(getFragmentManager().beginTransaction());
        }
    }

    public static class Transaction {
        private final android.app.FragmentTransaction transaction;

        Transaction(android.app.FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** replace */
        public Transaction a(int containerViewId, o fragment) {
            transaction.replace(containerViewId, fragment);
            return this;
        }

        /** commit */
        public int b() {
            return transaction.commit();
        }
    }
}
