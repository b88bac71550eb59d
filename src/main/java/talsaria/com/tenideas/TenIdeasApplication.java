package talsaria.com.tenideas;

import android.app.Application;

import greendao.DaoMaster;
import greendao.DaoSession;

/**
 * Opens the ideas database once and keeps the one DaoSession that every screen uses.
 */
public class TenIdeasApplication extends Application {

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "tenideas-db", null);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
