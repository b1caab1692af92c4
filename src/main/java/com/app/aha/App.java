/*
 * Prepares process-wide services when the application starts: crash reporting, a default font, the
 * Realm database, analytics, Stetho in debug builds, logging and Dagger injection. onCreate builds
 * the Dagger component and injects the preferences helper and Gson before checkAndSaveDataToRealm
 * runs. It needs that order because the loader uses both to copy bundled guideline JSON into
 * preferences when none are saved. A nested RealmMigration adds summary fields to stored schemas
 * older than the realm_version resource. The static get and getComponent let other code reach this
 * instance and its shared component.
 */
package com.app.aha;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.app.aha.data.local.PreferencesHelper;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.di.component.AppComponent;
import com.app.aha.di.component.DaggerAppComponent;
import com.app.aha.di.module.AppModule;
import com.app.aha.utils.AnalyticsHelper;
import com.app.aha.utils.TimeUtils;
import com.app.aha.utils.TypefaceUtil;
import com.facebook.stetho.Stetho;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Application that sets up Crashlytics, fonts, Realm, analytics, Stetho (debug builds only), Timber
 * and Dagger once per process before any screen runs.
 */
public class App extends Application {
    private static final String TAG = "App";
    @Inject
    PreferencesHelper mPreferencesHelper;
    private AppComponent mAppComponent;
    @Inject
    Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set up Crashlytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // Set the default font
        TypefaceUtil.setDefaultFont(this, "MONOSPACE", "fonts/helvetica.ttf");



        // The realm_version resource must hold a whole number, or Long.parseLong throws and
        // onCreate fails. RealmMigrations checks against the same resource.
        long schemaVersion = Long.parseLong(getResources().getString(R.string.realm_version));

        Realm.init(this);
         RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name(Consts.DB_NAME)
                 .schemaVersion(schemaVersion).deleteRealmIfMigrationNeeded().migration(new RealmMigrations()).build();
        Realm.setDefaultConfiguration(configuration);
        // Opening and closing one instance at once creates the database file, or brings an older
        // one up to schemaVersion, during startup rather than on first use.
        Realm.getInstance(configuration).close();

        AnalyticsHelper.prepareAnalytics(getApplicationContext());

        if (BuildConfig.DEBUG) {
            Stetho.initializeWithDefaults(this);
        }


        // Initialize Timber
            Timber.plant(new Timber.DebugTree());


        //  inject calling
        getComponent();
        // getComponent must run first because inject is called on the field directly. Injection
        // must also come before checkAndSaveDataToRealm, which reads both injected fields.
        mAppComponent.inject(this);
        checkAndSaveDataToRealm();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Don't forget to close the Realm here.
        Realm.getDefaultInstance().close();
        super.onTerminate();
    }

    /**
     * Loads the raw JSON resource app_data_live as a list of GuideLine into preferences only when
     * the saved list is empty, then stores a download timestamp. If reading the saved guidelines
     * throws IOException, the flag stays true and the bundled data is loaded again.
     */
    private void checkAndSaveDataToRealm() {
        // Any Throwable, errors included, is logged and swallowed here, so a bad resource or a
        // parse failure does not stop onCreate.
        try{
            boolean isGuideLinesEmpty = true;
            try {
                isGuideLinesEmpty = mPreferencesHelper.getSavedGuideLines().isEmpty();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (isGuideLinesEmpty) {

                  // This stream is closed through the reader by the try-with-resources block.
                  InputStream is = getResources().openRawResource(R.raw.app_data_live);

                    try (Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
                        // The TypeToken keeps the ArrayList<GuideLine> element type, which a plain
                        // class literal would lose to erasure, so Gson builds GuideLine objects
                        // rather than maps.
                        Type listType = new TypeToken<ArrayList<GuideLine>>() {
                        }.getType();
                        List<GuideLine> guideLines = gson.fromJson(reader, listType);
                        mPreferencesHelper.saveGuideLines(guideLines);
                    }

                // This runs only on the first-load path, so the download time is saved only right
                // after bundled data was written. It is parsed from a fixed UTC string.
                long timeStamp = TimeUtils.convertUtcToDate("2022-09-13T03:58:03.033");
                    mPreferencesHelper.saveDataDownloadedTimeStamp(timeStamp);



}}catch (Throwable e) {
            // Throwable is Exception + Error
            Log.e(TAG, "Error in saving data to realm", e);
        }
    }



    /**
     * Casts the application context, which works only while this class is the process Application;
     * otherwise it throws ClassCastException.
     */
    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    /**
     * Builds the component lazily with an AppModule wrapping this app; later calls return the same
     * instance.
     */
    public AppComponent getComponent() {
        if (mAppComponent == null) {
            mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        }
        return mAppComponent;
    }


    /**
     * A component set before onCreate is the one onCreate injects from, since getComponent builds
     * a new one only when the field is null.
     */
    public void setComponent(AppComponent appComponent) {
        mAppComponent = appComponent;
    }

    /**
     * Copies the stream to outFileName under the internal files directory in 1024-byte chunks and
     * returns the absolute path, or null on IOException. The loop ends when read returns -1 at end
     * of stream. The input stream is not closed here, so the caller still owns it.
     */
    private String copyBundledRealmFile(InputStream inputStream, String outFileName) {
        try {
            File file = new File(this.getFilesDir(), outFileName);

            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, bytesRead);
            }
            outputStream.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Depth-first search under file for a regular file whose name equals fileName, ignoring case;
     * directories match only through their contents. For example, "Data.TXT" finds "sub/data.txt".
     * It returns false when listFiles gives null or nothing matches.
     */
    public boolean fileFound(String fileName, File file) {
        boolean fileFound = false;
        File[] files = file.listFiles();
        if (files != null) {
            for (File singleFile : files) {
                if (singleFile.isDirectory()) {
                    if (fileFound(fileName, singleFile)) {
                        return true;
                    }
                } else {
                    if (fileName.equalsIgnoreCase(singleFile.getName())) {
                        return true;
                    }
                }
            }
        }
        return fileFound;
    }
    /**
     * Adds the summary fields as required columns when the stored schema is older than the
     * current realm_version. The schema names each class by its simple name.
     */
    public class RealmMigrations implements RealmMigration{
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();
            // Any stored version below the resource value gets all three fields at once, for
            // example old version 1 against realm_version 2; there are no per-version steps.
            if (oldVersion < Integer.parseInt(App.this.getString(R.string.realm_version))) {
                RealmObjectSchema guideLineSectionSchema = schema.get(GuideLineSection.class.getSimpleName());
                RealmObjectSchema guideLineSchema = schema.get(GuideLine.class.getSimpleName());
                // REQUIRED makes each new column non-nullable.
                guideLineSectionSchema.addField("includeInSummaryVersion", Boolean.class, FieldAttribute.REQUIRED);
                guideLineSectionSchema.addField("summaryVersionContent", String.class, FieldAttribute.REQUIRED);
                guideLineSchema.addField("hasSummaryVersion", Boolean.class, FieldAttribute.REQUIRED);
                Log.d("djfjd", "migrate: migration done");


            }
        }
    }
}
