/*
 * Opens the app's local SQLite database through ORMLite, creates three tables when the database is
 * first made and hands out one lazily fetched DAO per table. The DAOs sit in static fields, so
 * every helper instance shares them until close() clears them. After that, the next getter call
 * fetches a fresh DAO from getDao.
 */
package com.brabevel.mobile.client.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.brabevel.mobile.client.basedatas.jsondatas.bean.JsonStrBean;
import com.brabevel.mobile.client.finddoctor.bean.SearchBean;
import com.brabevel.mobile.client.orders.beans.DoctorEvaluteDraftBean;

import java.sql.SQLException;

public class LetvDBHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this number makes the platform call onUpgrade the next time an older database file
     * is opened.
     */
    private static final int DB_VERSION = 3;

    private static final String DB_NAME = "yy.mobile.sqlite";

    private static Dao<JsonStrBean, Integer> jsonDao = null;

    private static Dao<SearchBean, Integer> searchHistoryDao = null;

    private static Dao<DoctorEvaluteDraftBean, Integer> docEvalDraftDao = null;

    public LetvDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void close() {
        super.close();
        // All cached DAOs are reset here.
        jsonDao = null;
        searchHistoryDao = null;
        docEvalDraftDao = null;
        return;
    }

    public Dao<DoctorEvaluteDraftBean, Integer> getDocEvaluteDraftDao() throws SQLException {
        // The first call fetches and caches the DAO, and later calls return the cached one until
        // close() resets it; the other two getters work the same way.
        if (docEvalDraftDao == null) {
            docEvalDraftDao = getDao(DoctorEvaluteDraftBean.class);
        }
        return docEvalDraftDao;
    }

    public Dao<JsonStrBean, Integer> getJsonStrDao() throws SQLException {
        if (jsonDao == null) {
            jsonDao = getDao(JsonStrBean.class);
        }
        return jsonDao;
    }

    public Dao<SearchBean, Integer> getSearchHistoryDao() throws SQLException {
        if (searchHistoryDao == null) {
            searchHistoryDao = getDao(SearchBean.class);
        }
        return searchHistoryDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource cs) {
        try {
            // createTableIfNotExists leaves an existing table untouched, which lets onUpgrade
            // reuse this method. A failure is rethrown unchecked because this override cannot
            // declare SQLException.
            TableUtils.createTableIfNotExists(connectionSource, JsonStrBean.class);
            TableUtils.createTableIfNotExists(connectionSource, SearchBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DoctorEvaluteDraftBean.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVer, int newVer) {
        try {
            // An upgrade only adds missing tables, and existing tables keep their columns and
            // rows. Any exception is printed rather than thrown, so the open goes on.
            onCreate(db, cs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
