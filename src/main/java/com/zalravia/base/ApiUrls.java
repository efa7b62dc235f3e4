/*
 * Maps each web page or share link to the host the app should open, choosing between a production,
 * test or release candidate address at call time. Fixed links are public constants, and
 * host-dependent ones are read through static getters that all follow one pattern. That pattern
 * checks EnvironmentConfig for a debug build, then reads an integer from PreferenceHelper, and
 * returns a constant. No state is cached: every getter re-reads the preference, so changing it
 * affects the next call without a restart. Callers fill the "%n$d" placeholders with
 * String.format, or append a value to links ending in "=" or "?".
 */
package com.zalravia.base;

import com.zalravia.base.utils.EnvironmentConfig;
import com.zalravia.base.utils.PreferenceHelper;

/**
 * Web page URLs. In a debug environment the "PREFERENCE_TYPE_OF_API_HOST" setting picks the host:
 * 0 is production, 2 is the release candidate host where one exists (else production),
 * any other value is the test host.
 */
public class ApiUrls {

    public static final String ANDROID_RESOURCE_URI = "android.resource://com.zalravia/";
    public static final String ANDROID_RESOURCE_ALT_URI = "android.resource://com.zalravia/";
    public static final String DEVICE_INFO_SHARING_URL = "https://www.learnhub.example/agreement/deviceInformationSharing.html";
    public static final String ENTRIES_RC_URL = "http://rc2-api.learnhub.example/qbweb/entries/";
    public static final String FISSION_URL = "http://activity.learnhub.example/fission-together/fission.php?17_add_token=1";
    public static final String FISSION_TEST_URL = "http://test.learnhub.example/fission-together/fission.php?17_add_token=1";
    public static final String INFORMATION_SYNC_SPEED_URL = "https://www.learnhub.example/agreement/InformationSync-speed.html";
    public static final String LEGAL_STATEMENT_URL = "https://learnhub.example/agreement/legalStatement.html";
    public static final String LOGIN_POLICY_SPEED_URL = "https://www.learnhub.example/agreement/loginPolicy-speed.html";
    public static final String MARKET_DETAIL_URI = "market://details?id=com.example.teacherservice";
    public static final String PERMISSION_LIST_URL = "https://www.learnhub.example/agreement/permissionList.html";
    /**
     * Placeholders are positional, so argument order matters: String.format(PLAY_SHARE_HTTPS_URL,
     * 7, 1, 3, 20) yields "lessonId=7&live_today_exam_test_type=1&share_channel=3&course_id=20".
     */
    public static final String PLAY_SHARE_HTTPS_URL = "https://www.learnhub.example/Index/play_share?lessonId=%1$d&live_today_exam_test_type=%2$d&share_channel=%3$d&course_id=%4$d";
    public static final String PLAY_SHARE_TEST_URL = "http://test.learnhub.example/Index/play_share?lessonId=%1$d&live_today_exam_test_type=%2$d&share_channel=%3$d&course_id=%4$d";
    /**
     * This variant has only the first two placeholders; String.format ignores surplus arguments,
     * so passing the four values meant for the other play share links still formats without error,
     * dropping the channel and course.
     */
    public static final String PLAY_SHARE_RC_LESSON_URL = "http://rc2-api.learnhub.example:9090/Index/play_share?lessonId=%1$d&live_today_exam_test_type=%2$d";
    public static final String POST_COMMENTS_URL = "https://learnhub.example/agreement/postComments.html";
    public static final String PRIVACY_POLICY_SPEED_URL = "https://www.learnhub.example/agreement/privacyPolicy-speed.html";
    public static final String PRIVACY_POLICY_SUMMARY_URL = "https://www.learnhub.example/agreement/privacyPolicySummary.html";
    public static final String SDK_POLICY_URL = "https://www.learnhub.example/agreement/sdkPolicy-211123.html";
    /**
     * Private constants like these three are reachable only through their getter, so callers
     * cannot bypass the host selection for them.
     */
    private static final String PERSONAL_INFO_LIST_RC_URL = "http://rc2-api.learnhub.example:9090/qbweb/personalInformationList/?17_add_token=1&17_hidden_navigation=1&appType=1";
    private static final String PERSONAL_INFO_LIST_SECURE_URL = "https://www.learnhub.example/qbweb/personalInformationList/?17_add_token=1&17_hidden_navigation=1&appType=1";
    private static final String PERSONAL_INFO_LIST_TEST_URL = "http://test.learnhub.example/qbweb/personalInformationList/?17_add_token=1&17_hidden_navigation=1&appType=1";
    public static final String PLAY_SHARE_RC_URL = "http://rc2-api.learnhub.example:9090/Index/play_share?lessonId=%1$d&live_today_exam_test_type=%2$d&share_channel=%3$d&course_id=%4$d";
    public static final String PLAY_SHARE_SECURE_TEST_URL = "https://test.learnhub.example/Index/play_share?lessonId=%1$d&live_today_exam_test_type=%2$d&share_channel=%3$d&course_id=%4$d";
    public static final String PLAY_SHARE_WWW_URL = "https://www.learnhub.example/Index/play_share?lessonId=%1$d&live_today_exam_test_type=%2$d&share_channel=%3$d&course_id=%4$d";
    public static final String PRIVILEGE_QA_URL = "https://www.learnhub.example/qbweb/privilege/qa/";
    public static final String PRIVILEGE_QA_TEST_URL = "http://test.learnhub.example/qbweb/privilege/qa/";
    public static final String QBWEB_BASE_URL = "https://www.learnhub.example/qbweb/";
    private static final String QBWEB_BASE_TEST_URL = "http://test.learnhub.example/qbweb/";
    public static final String QQ_APP_DETAIL_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.questionbank";
    public static final String RECITATION_BAG_BUY_RC_URL = "http://rc2-api.learnhub.example:9090/App/recitationBagBuyPage?map_id=%1$d";
    public static final String RECITATION_BAG_BUY_TEST_URL = "https://test.learnhub.example/App/recitationBagBuyPage?map_id=%1$d";
    public static final String RECITATION_BAG_BUY_URL = "https://www.learnhub.example/App/recitationBagBuyPage?map_id=%1$d";
    private static final String REVIEW_RULE_TEST_URL = "http://test.learnhub.example/agreement/reviewRule.html";
    private static final String REVIEW_RULE_URL = "http://www.learnhub.example/agreement/reviewRule.html";
    private static final String SURVEY_TEST_URL = "http://test.learnhub.example/qbweb/survey?17_add_token=1";
    private static final String SURVEY_URL = "https://www.learnhub.example/qbweb/survey?17_add_token=1";
    /**
     * These three end in "?" rather than a parameter, so the caller appends the whole query
     * string, for example "id=5" giving "...shortAnswerLearningPage?id=5".
     */
    public static final String SHORT_ANSWER_LEARNING_RC_URL = "http://rc2-api.learnhub.example:9090/App/shortAnswerLearningPage?";
    public static final String SHORT_ANSWER_LEARNING_TEST_URL = "https://test.learnhub.example/App/shortAnswerLearningPage?";
    public static final String SHORT_ANSWER_LEARNING_URL = "https://www.learnhub.example/App/shortAnswerLearningPage?";
    public static final String STUDY_PLAN_QUESTIONS_RC_URL = "http://rc2-api.learnhub.example:9090/qbweb/studyPlanQuestions/?17_add_token=1&course_id=%1$d";
    public static final String STUDY_PLAN_QUESTIONS_TEST_URL = "http://test.learnhub.example/qbweb/studyPlanQuestions/?17_add_token=1&course_id=%1$d";
    public static final String STUDY_PLAN_QUESTIONS_URL = "https://www.learnhub.example/qbweb/studyPlanQuestions/?17_add_token=1&course_id=%1$d";
    public static final String USER_AGREEMENT_SPEED_URL = "https://www.learnhub.example/agreement/userAgreement-speed.html";
    public static final String VIP_TEST_URL = "http://test.learnhub.example/agreement/vip.html";
    public static final String VIP_URL = "https://www.learnhub.example/agreement/vip.html";
    public static final String VIP_REPAY_TEST_URL = "http://test.learnhub.example/agreement/vipRepay.html";
    public static final String VIP_REPAY_URL = "https://www.learnhub.example/agreement/vipRepay.html";
    public static final String VIDEO_SHARE_TEST_URL = "http://test.learnhub.example/App/video_share?group_id=%1$d&video_id=%2$d";
    public static final String VIDEO_SHARE_RC_URL = "http://rc2-api.learnhub.example:9090/App/video_share?group_id=%1$d&video_id=%2$d";
    public static final String VIDEO_SHARE_URL = "https://www.learnhub.example/App/video_share?group_id=%1$d&video_id=%2$d";
    public static final String TEACHER_TEST_URL = "http://test.learnhub.example/qbweb/teacher?17_add_token=1&class_id=%1$d";
    public static final String TEACHER_URL = "http://www.learnhub.example/qbweb/teacher?17_add_token=1&class_id=%1$d";
    public static final String BUSINESS_ENTITY_INFO_URL = "https://www.learnhub.example/agreement/businessEntityInformation.html";
    public static final String XB_HOME_URL = "http://xb.learnhub.example/?17_add_token=1";
    private static final String WRITING_RC_URL = "http://rc2-api.learnhub.example:9090/Article/writing.html";
    private static final String WRITING_TEST_URL = "http://test.learnhub.example/Article/writing.html";
    private static final String WRITING_SECURE_URL = "https://www.learnhub.example/Article/writing.html";
    /**
     * Returns the https course profile prefix; only host types other than 0 and 2 reach the test
     * constant, so type 2 gets the production address here even though an RC course profile
     * constant is declared below.
     */
    public static String getCourseProfileSecureUrl() {
        // Outside a debug environment the preference is never read, so a stale value left on a
        // device cannot redirect a non-debug build.
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            // A missing key yields the default 0, which takes the production branch; any value the
            // preference holds, including negatives, is compared as is.
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            // Both checks must fail for a non-production result: 0 fails the first, 2 fails the
            // second, so both fall through to the final return.
            if (apiHostType != 0) {
                if (apiHostType != 2) {

                    return COURSE_PROFILE_TEST_SECURE_URL;
                }
            }
        }

        return COURSE_PROFILE_SECURE_URL;
    }
    /**
     * Declared after the getter that returns them; this is legal because a method body may refer
     * to static fields declared anywhere in the class.
     */
    private static final String COURSE_PROFILE_SECURE_URL = "https://www.learnhub.example/Course/profile?course_id=";
    private static final String COURSE_PROFILE_TEST_SECURE_URL = "https://test.learnhub.example/Course/profile?course_id=";
    public static final String COURSE_PROFILE_TEST_URL = "http://test.learnhub.example/Course/profile?course_id=";
    private static final String COURSE_PROFILE_RC_URL = "http://rc2-api.learnhub.example:9090/OnlineClassroom/home/Course/profile?course_id=";
    private static final String EXPLAIN_SPEED_TEST_URL = "http://test.learnhub.example/Collage/explainSpeed?version=1";
    public static final String EXPLAIN_SPEED_URL = "https://www.learnhub.example/Collage/explainSpeed?version=1";

    /**
     * The result carries one placeholder for the map id, e.g.
     * String.format(getRecitationBagBuyUrl(), 12) ends in "map_id=12"; type 2 gets the production
     * page, not RECITATION_BAG_BUY_RC_URL.
     */
    public static String getRecitationBagBuyUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return RECITATION_BAG_BUY_TEST_URL;
                }

            }
        }

        return RECITATION_BAG_BUY_URL;
    }

    /**
     * Survey link with no placeholders; the test variant is plain http while production is https.
     */
    public static String getSurveyUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return SURVEY_TEST_URL;
                }
            }
        }
        return SURVEY_URL;
    }

    /**
     * Host types 0 and 2 share the production fission page; all other values switch to the test
     * host.
     */
    public static String getFissionUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return FISSION_TEST_URL;
                }
            }
        }
        return FISSION_URL;
    }

    /**
     * One of the getters with a real three-way choice: type 1 or any value other than 0 and 2
     * gives the test page, 2 gives the RC page on port 9090, and 0 or a non-debug build gives the
     * https page.
     */
    public static String getWritingUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return WRITING_TEST_URL;
                } else {
                    return WRITING_RC_URL;
                }
            }
        }
        return WRITING_SECURE_URL;
    }

    /**
     * Same fallback as the other two-way getters: only a debug build with a host type other than 0
     * and 2 sees the test address.
     */
    public static String getExplainSpeedUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return EXPLAIN_SPEED_TEST_URL;
                }

            }
        }

        return EXPLAIN_SPEED_URL;
    }

    /**
     * The test constant is private, so callers reach it only through getProfileSpeedUrl, while the
     * production constant is also public for direct use.
     */
    private static final String PROFILE_SPEED_TEST_URL = "http://test.learnhub.example/Collage/profileSpeed";
    public static final String PROFILE_SPEED_URL = "https://www.learnhub.example/Collage/profileSpeed";

    public static String getProfileSpeedUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return PROFILE_SPEED_TEST_URL;
                }

            }
        }

        return PROFILE_SPEED_URL;
    }


    /**
     * Plain http counterpart of getCourseProfileSecureUrl: the test branch returns an http prefix,
     * production returns https; callers append the id directly, e.g. "42" giving
     * "...course_id=42".
     */
    public static String getCourseProfileUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return COURSE_PROFILE_TEST_URL;
                }
            }
        }
        return COURSE_PROFILE_URL;
    }

    public static final String COURSE_PROFILE_URL = "https://www.learnhub.example/Course/profile?course_id=";


    /**
     * The returned base ends in "/", so callers append a relative path without adding a separator.
     */
    public static String getQbwebBaseUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return QBWEB_BASE_TEST_URL;
                }
            }
        }
        return QBWEB_BASE_URL;
    }

    /**
     * Both results take two placeholders, group id then video id, e.g.
     * String.format(getVideoShareUrl(), 3, 8) ends in "group_id=3&video_id=8"; VIDEO_SHARE_RC_URL
     * is not chosen here, so type 2 gets production.
     */
    public static String getVideoShareUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return VIDEO_SHARE_TEST_URL;
                }
            }
        }
        return VIDEO_SHARE_URL;
    }

    /**
     * Three-way like getWritingUrl: type 2 selects the RC host, other non-zero values the test
     * host, and 0 or a non-debug build the https production page.
     */
    public static String getPersonalInfoListUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return PERSONAL_INFO_LIST_TEST_URL;
                } else {
                    return PERSONAL_INFO_LIST_RC_URL;
                }
            }
        }
        return PERSONAL_INFO_LIST_SECURE_URL;
    }

    /**
     * Three-way selection; every variant keeps the single "%1$d" course id placeholder, so one
     * String.format call works whichever host is chosen.
     */
    public static String getStudyPlanQuestionsUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return STUDY_PLAN_QUESTIONS_TEST_URL;
                } else {
                    return STUDY_PLAN_QUESTIONS_RC_URL;
                }
            }
        }
        return STUDY_PLAN_QUESTIONS_URL;
    }


    /**
     * Type 2 explicitly returns the production page, the same as type 0, so only test host values
     * change the result.
     */
    public static String getShortAnswerLearningUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return SHORT_ANSWER_LEARNING_TEST_URL;
                } else {
                    return SHORT_ANSWER_LEARNING_URL;
                }
            }
        }
        return SHORT_ANSWER_LEARNING_URL;
    }

    /**
     * Chooses between the https test host and the www production host; both keep four placeholders
     * in the same order, so the caller's String.format arguments need not change with the host.
     */
    public static String getPlayShareUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return PLAY_SHARE_SECURE_TEST_URL;
                }
            }
        }
        return PLAY_SHARE_WWW_URL;
    }

    /**
     * Both teacher constants carry one "%1$d" class id placeholder, so the result is meant for
     * String.format with that id.
     */
    public static String getTeacherUrl() {
        if(EnvironmentConfig.getInstance().isDebugEnvironment()){
            int apiHostType= PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if(apiHostType!=0) {
                if(apiHostType!=2){
                    return TEACHER_TEST_URL;
                }
            }
        }
        return TEACHER_URL;
    }

    /**
     * Unlike most production links here, both review rule addresses use http.
     */
    public static String getReviewRuleUrl() {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            int apiHostType = PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if (apiHostType != 0) {
                if (apiHostType != 2) {
                    return REVIEW_RULE_TEST_URL;
                }
            }
        }
        return REVIEW_RULE_URL;
    }

    /**
     * Same choice as getPlayShareUrl but with the http test host and the bare-domain https
     * production link.
     */
    public static String getLegacyPlayShareUrl(){
        if(EnvironmentConfig.getInstance().isDebugEnvironment()){
            int apiHostType= PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if(apiHostType!=0) {
                if(apiHostType!=2){
                    return PLAY_SHARE_TEST_URL;
                }

            }
        }
        return PLAY_SHARE_HTTPS_URL;
    }

    /**
     * Two-way selection for the repay agreement page: test host only in a debug build with a type
     * other than 0 and 2.
     */
    public static String getVipRepayUrl(){
        if(EnvironmentConfig.getInstance().isDebugEnvironment()){
            int apiHostType= PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if(apiHostType!=0) {
                if(apiHostType!=2){
                    return VIP_REPAY_TEST_URL;
                }

            }
        }
        return VIP_REPAY_URL;
    }

    /**
     * Returns a directory address ending in "/", so callers may append a path after it.
     */
    public static String getPrivilegeQaUrl(){
        if(EnvironmentConfig.getInstance().isDebugEnvironment()){
            int apiHostType= PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if(apiHostType!=0) {
                if(apiHostType!=2){
                    return PRIVILEGE_QA_TEST_URL;
                }

            }
        }
        return PRIVILEGE_QA_URL;
    }

    /**
     * Same two-way selection for the agreement page, with http on the test host and https in
     * production.
     */
    public static String getVipUrl(){
        if(EnvironmentConfig.getInstance().isDebugEnvironment()){
            int apiHostType= PreferenceHelper.getInstance().getInt("PREFERENCE_TYPE_OF_API_HOST", 0);
            if(apiHostType!=0) {
                if(apiHostType!=2){
                    return VIP_TEST_URL;
                }

            }
        }
        return VIP_URL;
    }
}
