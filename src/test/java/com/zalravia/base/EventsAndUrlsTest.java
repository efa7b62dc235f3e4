/*
 * Checks EventReporter and ApiUrls against the local server and preferences. Events and ad
 * exposures must reach the server in a fixed JSON shape. Page use times are stored only after
 * policy consent and only within range. Each public URL getter must join its path to the host
 * picked from the debug flag and the stored host type.
 */
package com.zalravia.base;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;

import com.zalravia.AppTestCase;
import com.zalravia.base.analytics.EventReporter;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.*;

import org.json.*;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.*;
import java.util.*;

public class EventsAndUrlsTest extends AppTestCase {

    /**
     * Host prefixes shared by the rows of URLS; PS is one path template used by two getters.
     */
    private static final String W = "https://www.learnhub.example/", S = "https://test.learnhub.example/",
            T = "http://test.learnhub.example/", R = "http://rc2-api.learnhub.example:9090/", H = "http://www.learnhub.example/",
            PS = "Index/play_share?lessonId=%1$d&live_today_exam_test_type=%2$d&share_channel=%3$d&course_id=%4$d";
    // getter, path, production host, test host, release candidate host (type 2; else production)
    private static final String[][] URLS = {
            {"CourseProfileSecure", "Course/profile?course_id=", W, S},
            {"CourseProfile", "Course/profile?course_id=", W, T},
            {"RecitationBagBuy", "App/recitationBagBuyPage?map_id=%1$d", W, S},
            {"Survey", "qbweb/survey?17_add_token=1", W, T},
            {"Fission", "fission-together/fission.php?17_add_token=1", "http://activity.learnhub.example/", T},
            {"Writing", "Article/writing.html", W, T, R},
            {"ExplainSpeed", "Collage/explainSpeed?version=1", W, T},
            {"ProfileSpeed", "Collage/profileSpeed", W, T},
            {"QbwebBase", "qbweb/", W, T},
            {"VideoShare", "App/video_share?group_id=%1$d&video_id=%2$d", W, T},
            {"PersonalInfoList", "qbweb/personalInformationList/?17_add_token=1&17_hidden_navigation=1&appType=1", W, T, R},
            {"StudyPlanQuestions", "qbweb/studyPlanQuestions/?17_add_token=1&course_id=%1$d", W, T, R},
            {"ShortAnswerLearning", "App/shortAnswerLearningPage?", W, S},
            {"PlayShare", PS, W, S},
            {"LegacyPlayShare", PS, W, T},
            {"Teacher", "qbweb/teacher?17_add_token=1&class_id=%1$d", H, T},
            {"ReviewRule", "agreement/reviewRule.html", H, T},
            {"VipRepay", "agreement/vipRepay.html", W, T},
            {"PrivilegeQa", "qbweb/privilege/qa/", W, T},
            {"Vip", "agreement/vip.html", W, T}};
    /**
     * Preference key holding a JSON array whose entries are JSON objects stored as strings.
     */
    private static final String PAGES = "PREFERENCE_PAGE_USE_TIME";

    private final PreferenceHelper prefs = PreferenceHelper.getInstance();

    @Test
    public void eventReachesApiWithShortDigitStringsAsInts() throws Exception {
        // The stored event token is expected at the end of each event body.
        UserInfoManager.getInstance().setEventToken("evt-1");
        Map<String, String> params = new LinkedHashMap<>();
        // Keys equal values. The expected body below shows "0042" and the nine-digit string sent
        // as numbers, while ten or more digits, a sign, empty and non-digit strings stay strings.
        for (String v : new String[]{"0042", "123456789", "1234567890", "12345678901", "-5", "", "4a"}) {
            params.put(v, v);
        }
        EventReporter.logEvent(7401, params);
        waitFor(() -> server.events.size() == 1);
        // LinkedHashMap keeps insertion order, so the expected params follow the order in which
        // they were put.
        assertEquals("{\"event_id\":7401,\"params\":{\"0042\":42,\"123456789\":123456789,\"1234567890\":\"1234567890\","
                + "\"12345678901\":\"12345678901\",\"-5\":\"-5\",\"\":\"\",\"4a\":\"4a\"},\"event_token\":\"evt-1\"}",
                server.events.get(0).toString());
    }

    @Test
    public void pageUseTimeKeptUnderADay() throws Exception {
        // Before consent, the report is dropped and nothing is stored.
        EventReporter.reportPageUseTime(3, 10);
        assertNull(prefs.getString(PAGES, null));
        StatisticsManager.getInstance().setPolicyAgreed(true);
        // Only 1 and 86399 are kept. Zero, negatives and 86400 (one full day in seconds) are
        // rejected, leaving two entries in call order.
        for (int time : new int[]{-1, 0, 1, 86399, 86400}) {
            EventReporter.reportPageUseTime(3, time);
        }
        JSONArray kept = new JSONArray(prefs.getString(PAGES, null));
        assertEquals(2, kept.length());
        JSONObject first = new JSONObject(kept.getString(0));
        assertEquals(3, first.getInt("page_id"));
        assertEquals(1, first.getInt("use_time"));
        // time_stamp is in seconds and may differ from the current time by up to 60.
        assertEquals(System.currentTimeMillis() / 1000, first.getLong("time_stamp"), 60);
        assertEquals(86399, new JSONObject(kept.getString(1)).getInt("use_time"));
    }

    @Test
    public void adExposureReachesApi() throws Exception {
        EventReporter.reportAdExposure(new JSONObject().put("ad_id", 9));
        waitFor(() -> !server.exposures.isEmpty());
        assertEquals("[{\"ad_id\":9}]", server.exposures.toString());
    }

    @Test
    public void urlGettersFollowHostTypeInDebugOnly() throws Exception {
        Set<String> getters = new TreeSet<>();
        // Every public static no-argument String method counts as a URL getter, so the final check
        // fails when a getter has no row in URLS.
        for (Method m : ApiUrls.class.getDeclaredMethods()) {
            if (Modifier.toString(m.getModifiers()).startsWith("public static")
                    && m.getParameterCount() == 0 && m.getReturnType() == String.class) {
                getters.add(m.getName());
            }
        }
        Set<String> listed = new TreeSet<>();
        ApplicationInfo app = RuntimeEnvironment.getApplication().getApplicationInfo();
        for (boolean debug : new boolean[]{true, false}) {
            // For debug, the mask ~0 leaves the flags as they are; otherwise FLAG_DEBUGGABLE is
            // cleared, and init() rereads it.
            app.flags &= debug ? ~0 : ~ApplicationInfo.FLAG_DEBUGGABLE;
            EnvironmentConfig.getInstance().init();
            for (int type = -1; type < 4; type++) {
                prefs.putInt("PREFERENCE_TYPE_OF_API_HOST", type);
                for (String[] u : URLS) {
                    // Release mode or type 0 uses the production host. Type 2 uses the
                    // release-candidate column if the row has one, else production. Types -1, 1
                    // and 3 use the test host. For example, Writing with type 2 in debug takes
                    // column 4.
                    String host = !debug || type == 0 || type == 2 && u.length < 5 ? u[2] : u[type == 2 ? 4 : 3];
                    assertEquals(u[0] + " " + type + " " + debug, host + u[1], ApiUrls.class.getMethod("get" + u[0] + "Url").invoke(null));
                    listed.add("get" + u[0] + "Url");
                }
            }
        }
        assertEquals(getters, listed);
    }
}
