package com.app.aha.data.local;

import android.app.Application;
import android.content.Context;

import com.app.aha.Consts;
import com.app.aha.data.vo.GuideLine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The guideline store behind the start-up update: deleting a guideline by its id.
 * A plain Application runs instead of App, so no seed is stored; each test has its own files
 * directory and so its own, empty store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesHelperTest {

    private SharedPreferencesHelper mHelper;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(Consts.DB_NAME).build());
        mHelper = new SharedPreferencesHelper(context);
        mHelper.saveGuideLines(Arrays.asList(guideLine(1, "Heart failure"), guideLine(2, "Hypertension")));
    }

    @Test
    public void deletingAGuidelineByIdRemovesOnlyIt() throws IOException {
        mHelper.deleteGuideLine(1);

        assertEquals(Collections.singletonList("2 Hypertension"), stored());
    }

    private static GuideLine guideLine(int id, String name) {
        GuideLine guideLine = new GuideLine();
        guideLine.guidelineId = id;
        guideLine.guidelineName = name;
        return guideLine;
    }

    /** "id name" of each stored guideline, sorted. */
    private List<String> stored() throws IOException {
        List<String> stored = new ArrayList<>();
        for (GuideLine guideLine : mHelper.getSavedGuideLines()) {
            stored.add(guideLine.guidelineId + " " + guideLine.guidelineName);
        }
        Collections.sort(stored);
        return stored;
    }
}
