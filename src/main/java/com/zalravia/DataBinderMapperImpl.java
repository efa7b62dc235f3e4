/*
 * Resolves data binding requests for this app's layouts. A layout resource id is first mapped to a
 * small internal code. The code then picks which binding class to construct, after the root view's
 * tag is checked against the one string that layout must carry. Two more tables answer the reverse
 * questions: a root tag string back to its layout resource id, and a numeric binding-variable id
 * to its name. All tables are static, filled once during class initialisation and only read
 * afterwards. One further mapper from the base adapters library is reported as a dependency so it
 * can be consulted as well.
 */
package com.zalravia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalravia.databinding.ActivityExamHomeworkResultBindingImpl;
import com.zalravia.databinding.ActivityExamResultPlanBBindingImpl;
import com.zalravia.databinding.ActivityKnowledgeRandomExerciseBindingImpl;
import com.zalravia.databinding.ActivityMissionNewPlanBBindingImpl;
import com.zalravia.databinding.ActivityMissionNewPlanCBindingImpl;
import com.zalravia.databinding.ActivityMultipleQuestionsBindingImpl;
import com.zalravia.databinding.ActivityPayPrivilegeVipDetailBindingImpl;
import com.zalravia.databinding.ActivityPermissionManagerBindingImpl;
import com.zalravia.databinding.ActivityPersonalCourseListBindingImpl;
import com.zalravia.databinding.ActivityPersonalizedServiceBindingImpl;
import com.zalravia.databinding.ActivityPracticeResultPlanBBindingImpl;
import com.zalravia.databinding.ActivityPrivilegeVipDetailBindingImpl;
import com.zalravia.databinding.ActivityPunishBindingImpl;
import com.zalravia.databinding.ActivityRandomResultPlanBBindingImpl;
import com.zalravia.databinding.ActivityRangeSettingBindingImpl;
import com.zalravia.databinding.ActivityStudyWeeklyBindingImpl;
import com.zalravia.databinding.ActivityUserErrorKnowledgePlanBBindingImpl;
import com.zalravia.databinding.ActivityVipAllCoursesBindingImpl;
import com.zalravia.databinding.DialogCalendaBottomBindingImpl;
import com.zalravia.databinding.EmptyViewFailBindingImpl;
import com.zalravia.databinding.FragmentContainersBindingImpl;
import com.zalravia.databinding.FragmentCourseMallPlanBBindingImpl;
import com.zalravia.databinding.FragmentErrorLibraryPlanBBindingImpl;
import com.zalravia.databinding.FragmentHomeworkBindingImpl;
import com.zalravia.databinding.FragmentLessonHomeworkPdfListBindingImpl;
import com.zalravia.databinding.FragmentLessonListBindingImpl;
import com.zalravia.databinding.FragmentMineCourseBindingImpl;
import com.zalravia.databinding.FragmentMineCourseWatchLogBindingImpl;
import com.zalravia.databinding.FragmentMineHistoryBindingImpl;
import com.zalravia.databinding.FragmentMineLightWatchLogBindingImpl;
import com.zalravia.databinding.FragmentMinePlanBBindingImpl;
import com.zalravia.databinding.FragmentVipAllCoursesBindingImpl;
import com.zalravia.databinding.FragmentVipPrivilegeDetailBindingImpl;
import com.zalravia.databinding.ItemCourseNoviceListBindingImpl;
import com.zalravia.databinding.ItemCourseOneLevelBindingImpl;
import com.zalravia.databinding.ItemExamResultKnowledgeChildListBindingImpl;
import com.zalravia.databinding.ItemExamResultKnowledgeListBindingImpl;
import com.zalravia.databinding.ItemExamResultQuestionTypeListBindingImpl;
import com.zalravia.databinding.ItemFunctionBindingImpl;
import com.zalravia.databinding.ItemInterviewListPlanBBindingImpl;
import com.zalravia.databinding.ItemInterviewListPlanCBindingImpl;
import com.zalravia.databinding.ItemLessonHomeworkListBindingImpl;
import com.zalravia.databinding.ItemMineCourseListBindingImpl;
import com.zalravia.databinding.ItemMineHistoryTabBindingImpl;
import com.zalravia.databinding.ItemMineLightBindingImpl;
import com.zalravia.databinding.ItemMineVipCourseBindingImpl;
import com.zalravia.databinding.ItemMissionListPlanBBindingImpl;
import com.zalravia.databinding.ItemMissionListPlanCBindingImpl;
import com.zalravia.databinding.ItemNormalPopBindingImpl;
import com.zalravia.databinding.ItemPermissionManagerBindingImpl;
import com.zalravia.databinding.ItemQuestionLevelListPlanBBindingImpl;
import com.zalravia.databinding.ItemReciteListPlanBBindingImpl;
import com.zalravia.databinding.ItemReciteListPlanCBindingImpl;
import com.zalravia.databinding.ItemSceneBindingImpl;
import com.zalravia.databinding.ItemVipAutoRenewListBindingImpl;
import com.zalravia.databinding.ItemVipDetailTabBindingImpl;
import com.zalravia.databinding.ItemVipMapBindingImpl;
import com.zalravia.databinding.ItemWeekBindingImpl;
import com.zalravia.databinding.LayoutCourseEmptyBindingImpl;
import com.zalravia.databinding.LayoutErrorMultipleAnswerViewBindingImpl;
import com.zalravia.databinding.LayoutErrorRangeChoiceBindingImpl;
import com.zalravia.databinding.LayoutMissionHeaderBindingImpl;
import com.zalravia.databinding.LayoutMyMissionMockReminderBindingImpl;
import com.zalravia.databinding.LayoutNoCourseBindingImpl;
import com.zalravia.databinding.LayoutScrollMineBindingImpl;
import com.zalravia.databinding.LayoutStudyProgressBindingImpl;
import com.zalravia.databinding.LayoutUserErrorRangeChoiceBindingImpl;
import com.zalravia.databinding.MissionEmptyViewBindingImpl;
import com.zalravia.databinding.MissionEmptyViewPlanBBindingImpl;
import com.zalravia.databinding.MissionEmptyViewPlanCBindingImpl;
import com.zalravia.databinding.ReciteEmptyViewBindingImpl;
import com.zalravia.databinding.ReciteEmptyViewPlanBBindingImpl;
import com.zalravia.databinding.ReciteEmptyViewPlanCBindingImpl;
import com.zalravia.databinding.ViewLessonListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for the layouts listed below. Adding a layout means
 * changing five places together: an import, a code constant, a layoutCodesById entry, a switch
 * case with its tag literal, and an InnerLayoutIdLookup entry. If any one of them is missed or
 * mistyped, the lookups disagree and the layout either returns null or throws at bind time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run densely from 1 to 74, in the same alphabetical order as the layout names.
   * They start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not own. A layout given code 0 would
   * therefore never be bound.
   */
  private static final int LAYOUT_ACTIVITYEXAMHOMEWORKRESULT = 1;

  private static final int LAYOUT_ACTIVITYEXAMRESULTPLANB = 2;

  private static final int LAYOUT_ACTIVITYKNOWLEDGERANDOMEXERCISE = 3;

  private static final int LAYOUT_ACTIVITYMISSIONNEWPLANB = 4;

  private static final int LAYOUT_ACTIVITYMISSIONNEWPLANC = 5;

  private static final int LAYOUT_ACTIVITYMULTIPLEQUESTIONS = 6;

  private static final int LAYOUT_ACTIVITYPAYPRIVILEGEVIPDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPERMISSIONMANAGER = 8;

  private static final int LAYOUT_ACTIVITYPERSONALCOURSELIST = 9;

  private static final int LAYOUT_ACTIVITYPERSONALIZEDSERVICE = 10;

  private static final int LAYOUT_ACTIVITYPRACTICERESULTPLANB = 11;

  private static final int LAYOUT_ACTIVITYPRIVILEGEVIPDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPUNISH = 13;

  private static final int LAYOUT_ACTIVITYRANDOMRESULTPLANB = 14;

  private static final int LAYOUT_ACTIVITYRANGESETTING = 15;

  private static final int LAYOUT_ACTIVITYSTUDYWEEKLY = 16;

  private static final int LAYOUT_ACTIVITYUSERERRORKNOWLEDGEPLANB = 17;

  private static final int LAYOUT_ACTIVITYVIPALLCOURSES = 18;

  private static final int LAYOUT_DIALOGCALENDABOTTOM = 19;

  private static final int LAYOUT_EMPTYVIEWFAIL = 20;

  private static final int LAYOUT_FRAGMENTCONTAINERS = 21;

  private static final int LAYOUT_FRAGMENTCOURSEMALLPLANB = 22;

  private static final int LAYOUT_FRAGMENTERRORLIBRARYPLANB = 23;

  private static final int LAYOUT_FRAGMENTHOMEWORK = 24;

  private static final int LAYOUT_FRAGMENTLESSONHOMEWORKPDFLIST = 25;

  private static final int LAYOUT_FRAGMENTLESSONLIST = 26;

  private static final int LAYOUT_FRAGMENTMINECOURSE = 27;

  private static final int LAYOUT_FRAGMENTMINECOURSEWATCHLOG = 28;

  private static final int LAYOUT_FRAGMENTMINEHISTORY = 29;

  private static final int LAYOUT_FRAGMENTMINELIGHTWATCHLOG = 30;

  private static final int LAYOUT_FRAGMENTMINEPLANB = 31;

  private static final int LAYOUT_FRAGMENTVIPALLCOURSES = 32;

  private static final int LAYOUT_FRAGMENTVIPPRIVILEGEDETAIL = 33;

  private static final int LAYOUT_ITEMCOURSENOVICELIST = 34;

  private static final int LAYOUT_ITEMCOURSEONELEVEL = 35;

  private static final int LAYOUT_ITEMEXAMRESULTKNOWLEDGECHILDLIST = 36;

  private static final int LAYOUT_ITEMEXAMRESULTKNOWLEDGELIST = 37;

  private static final int LAYOUT_ITEMEXAMRESULTQUESTIONTYPELIST = 38;

  private static final int LAYOUT_ITEMFUNCTION = 39;

  private static final int LAYOUT_ITEMINTERVIEWLISTPLANB = 40;

  private static final int LAYOUT_ITEMINTERVIEWLISTPLANC = 41;

  private static final int LAYOUT_ITEMLESSONHOMEWORKLIST = 42;

  private static final int LAYOUT_ITEMMINECOURSELIST = 43;

  private static final int LAYOUT_ITEMMINEHISTORYTAB = 44;

  private static final int LAYOUT_ITEMMINELIGHT = 45;

  private static final int LAYOUT_ITEMMINEVIPCOURSE = 46;

  private static final int LAYOUT_ITEMMISSIONLISTPLANB = 47;

  private static final int LAYOUT_ITEMMISSIONLISTPLANC = 48;

  private static final int LAYOUT_ITEMNORMALPOP = 49;

  /**
   * Code 50 is the last one handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0, while code
   * 51 gives 50 / 50 = 1. Renumbering a layout across this boundary means moving its case into the
   * other switch method as well, or it falls through to null.
   */
  private static final int LAYOUT_ITEMPERMISSIONMANAGER = 50;

  /**
   * First code of the second block, so its case lives in internalGetViewDataBinding1 rather than
   * the first switch.
   */
  private static final int LAYOUT_ITEMQUESTIONLEVELLISTPLANB = 51;

  private static final int LAYOUT_ITEMRECITELISTPLANB = 52;

  private static final int LAYOUT_ITEMRECITELISTPLANC = 53;

  private static final int LAYOUT_ITEMSCENE = 54;

  private static final int LAYOUT_ITEMVIPAUTORENEWLIST = 55;

  private static final int LAYOUT_ITEMVIPDETAILTAB = 56;

  private static final int LAYOUT_ITEMVIPMAP = 57;

  private static final int LAYOUT_ITEMWEEK = 58;

  /**
   * Codes 59 to 67 belong to layouts whose names themselves begin with layout_. The constant name
   * is LAYOUT_ plus the layout name with underscores removed, so LAYOUT_LAYOUTCOURSEEMPTY is the
   * code for layout_course_empty.
   */
  private static final int LAYOUT_LAYOUTCOURSEEMPTY = 59;

  private static final int LAYOUT_LAYOUTERRORMULTIPLEANSWERVIEW = 60;

  private static final int LAYOUT_LAYOUTERRORRANGECHOICE = 61;

  private static final int LAYOUT_LAYOUTMISSIONHEADER = 62;

  private static final int LAYOUT_LAYOUTMYMISSIONMOCKREMINDER = 63;

  private static final int LAYOUT_LAYOUTNOCOURSE = 64;

  private static final int LAYOUT_LAYOUTSCROLLMINE = 65;

  private static final int LAYOUT_LAYOUTSTUDYPROGRESS = 66;

  private static final int LAYOUT_LAYOUTUSERERRORRANGECHOICE = 67;

  private static final int LAYOUT_MISSIONEMPTYVIEW = 68;

  private static final int LAYOUT_MISSIONEMPTYVIEWPLANB = 69;

  private static final int LAYOUT_MISSIONEMPTYVIEWPLANC = 70;

  private static final int LAYOUT_RECITEEMPTYVIEW = 71;

  private static final int LAYOUT_RECITEEMPTYVIEWPLANB = 72;

  private static final int LAYOUT_RECITEEMPTYVIEWPLANC = 73;

  /**
   * Highest code. The capacity of 74 given to layoutCodesById and InnerLayoutIdLookup.sKeys
   * matches this count. Codes 75 to 100 would still route to the second block, but a code of 101
   * or more would compute (101 - 1) / 50 = 2, which has no case in getDataBinder and would
   * silently return null.
   */
  private static final int LAYOUT_VIEWLESSONLIST = 74;

  /**
   * Keyed by R.layout resource id, valued by the internal code above. Looking up an id that was
   * never put here yields 0, and that is how getDataBinder turns away layouts it does not handle
   * without throwing.
   */
  private static final SparseIntArray layoutCodesById = new SparseIntArray(74);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. Each pair must agree with the switch cases: a layout stored under the
    // wrong code would pass the positive-code test, then fail the tag check of whatever case it
    // lands in and throw IllegalArgumentException.
    layoutCodesById.put(R.layout.activity_exam_homework_result, LAYOUT_ACTIVITYEXAMHOMEWORKRESULT);
    // Puts follow code order 1, 2, 3 and so on, in step with the constants, so comparing this
    // block against the constant list shows a skipped or doubled code at once.
    layoutCodesById.put(R.layout.activity_exam_result_plan_b, LAYOUT_ACTIVITYEXAMRESULTPLANB);
    layoutCodesById.put(R.layout.activity_knowledge_random_exercise, LAYOUT_ACTIVITYKNOWLEDGERANDOMEXERCISE);
    layoutCodesById.put(R.layout.activity_mission_new_plan_b, LAYOUT_ACTIVITYMISSIONNEWPLANB);
    layoutCodesById.put(R.layout.activity_mission_new_plan_c, LAYOUT_ACTIVITYMISSIONNEWPLANC);
    layoutCodesById.put(R.layout.activity_multiple_questions, LAYOUT_ACTIVITYMULTIPLEQUESTIONS);
    layoutCodesById.put(R.layout.activity_pay_privilege_vip_detail, LAYOUT_ACTIVITYPAYPRIVILEGEVIPDETAIL);
    layoutCodesById.put(R.layout.activity_permission_manager, LAYOUT_ACTIVITYPERMISSIONMANAGER);
    layoutCodesById.put(R.layout.activity_personal_course_list, LAYOUT_ACTIVITYPERSONALCOURSELIST);
    layoutCodesById.put(R.layout.activity_personalized_service, LAYOUT_ACTIVITYPERSONALIZEDSERVICE);
    layoutCodesById.put(R.layout.activity_practice_result_plan_b, LAYOUT_ACTIVITYPRACTICERESULTPLANB);
    layoutCodesById.put(R.layout.activity_privilege_vip_detail, LAYOUT_ACTIVITYPRIVILEGEVIPDETAIL);
    layoutCodesById.put(R.layout.activity_punish, LAYOUT_ACTIVITYPUNISH);
    layoutCodesById.put(R.layout.activity_random_result_plan_b, LAYOUT_ACTIVITYRANDOMRESULTPLANB);
    layoutCodesById.put(R.layout.activity_range_setting, LAYOUT_ACTIVITYRANGESETTING);
    layoutCodesById.put(R.layout.activity_study_weekly, LAYOUT_ACTIVITYSTUDYWEEKLY);
    layoutCodesById.put(R.layout.activity_user_error_knowledge_plan_b, LAYOUT_ACTIVITYUSERERRORKNOWLEDGEPLANB);
    layoutCodesById.put(R.layout.activity_vip_all_courses, LAYOUT_ACTIVITYVIPALLCOURSES);
    layoutCodesById.put(R.layout.dialog_calenda_bottom, LAYOUT_DIALOGCALENDABOTTOM);
    layoutCodesById.put(R.layout.empty_view_fail, LAYOUT_EMPTYVIEWFAIL);
    layoutCodesById.put(R.layout.fragment_containers, LAYOUT_FRAGMENTCONTAINERS);
    layoutCodesById.put(R.layout.fragment_course_mall_plan_b, LAYOUT_FRAGMENTCOURSEMALLPLANB);
    layoutCodesById.put(R.layout.fragment_error_library_plan_b, LAYOUT_FRAGMENTERRORLIBRARYPLANB);
    layoutCodesById.put(R.layout.fragment_homework, LAYOUT_FRAGMENTHOMEWORK);
    layoutCodesById.put(R.layout.fragment_lesson_homework_pdf_list, LAYOUT_FRAGMENTLESSONHOMEWORKPDFLIST);
    layoutCodesById.put(R.layout.fragment_lesson_list, LAYOUT_FRAGMENTLESSONLIST);
    layoutCodesById.put(R.layout.fragment_mine_course, LAYOUT_FRAGMENTMINECOURSE);
    layoutCodesById.put(R.layout.fragment_mine_course_watch_log, LAYOUT_FRAGMENTMINECOURSEWATCHLOG);
    layoutCodesById.put(R.layout.fragment_mine_history, LAYOUT_FRAGMENTMINEHISTORY);
    layoutCodesById.put(R.layout.fragment_mine_light_watch_log, LAYOUT_FRAGMENTMINELIGHTWATCHLOG);
    layoutCodesById.put(R.layout.fragment_mine_plan_b, LAYOUT_FRAGMENTMINEPLANB);
    layoutCodesById.put(R.layout.fragment_vip_all_courses, LAYOUT_FRAGMENTVIPALLCOURSES);
    layoutCodesById.put(R.layout.fragment_vip_privilege_detail, LAYOUT_FRAGMENTVIPPRIVILEGEDETAIL);
    layoutCodesById.put(R.layout.item_course_novice_list, LAYOUT_ITEMCOURSENOVICELIST);
    layoutCodesById.put(R.layout.item_course_one_level, LAYOUT_ITEMCOURSEONELEVEL);
    layoutCodesById.put(R.layout.item_exam_result_knowledge_child_list, LAYOUT_ITEMEXAMRESULTKNOWLEDGECHILDLIST);
    layoutCodesById.put(R.layout.item_exam_result_knowledge_list, LAYOUT_ITEMEXAMRESULTKNOWLEDGELIST);
    layoutCodesById.put(R.layout.item_exam_result_question_type_list, LAYOUT_ITEMEXAMRESULTQUESTIONTYPELIST);
    layoutCodesById.put(R.layout.item_function, LAYOUT_ITEMFUNCTION);
    layoutCodesById.put(R.layout.item_interview_list_plan_b, LAYOUT_ITEMINTERVIEWLISTPLANB);
    layoutCodesById.put(R.layout.item_interview_list_plan_c, LAYOUT_ITEMINTERVIEWLISTPLANC);
    layoutCodesById.put(R.layout.item_lesson_homework_list, LAYOUT_ITEMLESSONHOMEWORKLIST);
    layoutCodesById.put(R.layout.item_mine_course_list, LAYOUT_ITEMMINECOURSELIST);
    layoutCodesById.put(R.layout.item_mine_history_tab, LAYOUT_ITEMMINEHISTORYTAB);
    layoutCodesById.put(R.layout.item_mine_light, LAYOUT_ITEMMINELIGHT);
    layoutCodesById.put(R.layout.item_mine_vip_course, LAYOUT_ITEMMINEVIPCOURSE);
    layoutCodesById.put(R.layout.item_mission_list_plan_b, LAYOUT_ITEMMISSIONLISTPLANB);
    layoutCodesById.put(R.layout.item_mission_list_plan_c, LAYOUT_ITEMMISSIONLISTPLANC);
    layoutCodesById.put(R.layout.item_normal_pop, LAYOUT_ITEMNORMALPOP);
    layoutCodesById.put(R.layout.item_permission_manager, LAYOUT_ITEMPERMISSIONMANAGER);
    layoutCodesById.put(R.layout.item_question_level_list_plan_b, LAYOUT_ITEMQUESTIONLEVELLISTPLANB);
    layoutCodesById.put(R.layout.item_recite_list_plan_b, LAYOUT_ITEMRECITELISTPLANB);
    layoutCodesById.put(R.layout.item_recite_list_plan_c, LAYOUT_ITEMRECITELISTPLANC);
    layoutCodesById.put(R.layout.item_scene, LAYOUT_ITEMSCENE);
    layoutCodesById.put(R.layout.item_vip_auto_renew_list, LAYOUT_ITEMVIPAUTORENEWLIST);
    layoutCodesById.put(R.layout.item_vip_detail_tab, LAYOUT_ITEMVIPDETAILTAB);
    layoutCodesById.put(R.layout.item_vip_map, LAYOUT_ITEMVIPMAP);
    // Stored under code 58; getDataBinder's worked example below follows this id through the block
    // split.
    layoutCodesById.put(R.layout.item_week, LAYOUT_ITEMWEEK);
    layoutCodesById.put(R.layout.layout_course_empty, LAYOUT_LAYOUTCOURSEEMPTY);
    layoutCodesById.put(R.layout.layout_error_multiple_answer_view, LAYOUT_LAYOUTERRORMULTIPLEANSWERVIEW);
    layoutCodesById.put(R.layout.layout_error_range_choice, LAYOUT_LAYOUTERRORRANGECHOICE);
    layoutCodesById.put(R.layout.layout_mission_header, LAYOUT_LAYOUTMISSIONHEADER);
    layoutCodesById.put(R.layout.layout_my_mission_mock_reminder, LAYOUT_LAYOUTMYMISSIONMOCKREMINDER);
    layoutCodesById.put(R.layout.layout_no_course, LAYOUT_LAYOUTNOCOURSE);
    layoutCodesById.put(R.layout.layout_scroll_mine, LAYOUT_LAYOUTSCROLLMINE);
    layoutCodesById.put(R.layout.layout_study_progress, LAYOUT_LAYOUTSTUDYPROGRESS);
    layoutCodesById.put(R.layout.layout_user_error_range_choice, LAYOUT_LAYOUTUSERERRORRANGECHOICE);
    layoutCodesById.put(R.layout.mission_empty_view, LAYOUT_MISSIONEMPTYVIEW);
    layoutCodesById.put(R.layout.mission_empty_view_plan_b, LAYOUT_MISSIONEMPTYVIEWPLANB);
    layoutCodesById.put(R.layout.mission_empty_view_plan_c, LAYOUT_MISSIONEMPTYVIEWPLANC);
    layoutCodesById.put(R.layout.recite_empty_view, LAYOUT_RECITEEMPTYVIEW);
    layoutCodesById.put(R.layout.recite_empty_view_plan_b, LAYOUT_RECITEEMPTYVIEWPLANB);
    layoutCodesById.put(R.layout.recite_empty_view_plan_c, LAYOUT_RECITEEMPTYVIEWPLANC);
    // Last of 74 entries; after this block the array is never written again, only read.
    layoutCodesById.put(R.layout.view_lesson_list, LAYOUT_VIEWLESSONLIST);
  }

  /**
   * Builds the binding for codes 1 to 50. Each case compares the tag with the one exact string its
   * layout's root view must carry. On a match it constructs the matching binding class from the
   * given component and view; otherwise it throws. The tag must be non-null, and getDataBinder
   * checks that before calling.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal code, not on the resource id; any code without a case here falls
    // through to the null return at the end of the method.
    switch(internalId) {
      // Code 1. Every case in both switch methods has this same shape; only the tag literal, the
      // binding class and the layout name in the message change.
      case  LAYOUT_ACTIVITYEXAMHOMEWORKRESULT: {
        // Calling equals on the literal rather than on tag accepts a tag of any type without a
        // cast. A non-String tag, or a string naming another layout, simply fails the match. For
        // example, a view tagged layout/activity_punish_0 arriving here with code 1 goes to the
        // throw below.
        if ("layout/activity_exam_homework_result_0".equals(tag)) {
          return new ActivityExamHomeworkResultBindingImpl(component, view);
        }
        // A mismatch means the view's tag does not name the layout the id claims. Throwing stops a
        // binding class from being attached to views it was not built for. The message
        // concatenates the received tag, so its toString text appears in the exception.
        throw new IllegalArgumentException("The tag for activity_exam_homework_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXAMRESULTPLANB: {
        if ("layout/activity_exam_result_plan_b_0".equals(tag)) {
          return new ActivityExamResultPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_result_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKNOWLEDGERANDOMEXERCISE: {
        if ("layout/activity_knowledge_random_exercise_0".equals(tag)) {
          return new ActivityKnowledgeRandomExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_knowledge_random_exercise is invalid. Received: " + tag);
      }
      // Codes 4 and 5 are separate layouts whose tags differ only in the _b or _c before the final
      // _0. Each keeps its own case and binding class, and the exact-string check keeps one from
      // being built with the other's class.
      case  LAYOUT_ACTIVITYMISSIONNEWPLANB: {
        if ("layout/activity_mission_new_plan_b_0".equals(tag)) {
          return new ActivityMissionNewPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_new_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMISSIONNEWPLANC: {
        if ("layout/activity_mission_new_plan_c_0".equals(tag)) {
          return new ActivityMissionNewPlanCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_new_plan_c is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTIPLEQUESTIONS: {
        if ("layout/activity_multiple_questions_0".equals(tag)) {
          return new ActivityMultipleQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_questions is invalid. Received: " + tag);
      }
      // Code 7 and code 12 (activity_privilege_vip_detail) have nearly identical names but
      // different tags and binding classes; a view carrying either tag is accepted only under its
      // own code.
      case  LAYOUT_ACTIVITYPAYPRIVILEGEVIPDETAIL: {
        if ("layout/activity_pay_privilege_vip_detail_0".equals(tag)) {
          return new ActivityPayPrivilegeVipDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_privilege_vip_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONMANAGER: {
        if ("layout/activity_permission_manager_0".equals(tag)) {
          return new ActivityPermissionManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALCOURSELIST: {
        if ("layout/activity_personal_course_list_0".equals(tag)) {
          return new ActivityPersonalCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALIZEDSERVICE: {
        if ("layout/activity_personalized_service_0".equals(tag)) {
          return new ActivityPersonalizedServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personalized_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRACTICERESULTPLANB: {
        if ("layout/activity_practice_result_plan_b_0".equals(tag)) {
          return new ActivityPracticeResultPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_practice_result_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVILEGEVIPDETAIL: {
        if ("layout/activity_privilege_vip_detail_0".equals(tag)) {
          return new ActivityPrivilegeVipDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privilege_vip_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUNISH: {
        if ("layout/activity_punish_0".equals(tag)) {
          return new ActivityPunishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_punish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANDOMRESULTPLANB: {
        if ("layout/activity_random_result_plan_b_0".equals(tag)) {
          return new ActivityRandomResultPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_random_result_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANGESETTING: {
        if ("layout/activity_range_setting_0".equals(tag)) {
          return new ActivityRangeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_range_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYWEEKLY: {
        if ("layout/activity_study_weekly_0".equals(tag)) {
          return new ActivityStudyWeeklyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_weekly is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERERRORKNOWLEDGEPLANB: {
        if ("layout/activity_user_error_knowledge_plan_b_0".equals(tag)) {
          return new ActivityUserErrorKnowledgePlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_error_knowledge_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPALLCOURSES: {
        if ("layout/activity_vip_all_courses_0".equals(tag)) {
          return new ActivityVipAllCoursesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_all_courses is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALENDABOTTOM: {
        if ("layout/dialog_calenda_bottom_0".equals(tag)) {
          return new DialogCalendaBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calenda_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYVIEWFAIL: {
        if ("layout/empty_view_fail_0".equals(tag)) {
          return new EmptyViewFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTAINERS: {
        if ("layout/fragment_containers_0".equals(tag)) {
          return new FragmentContainersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_containers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEMALLPLANB: {
        if ("layout/fragment_course_mall_plan_b_0".equals(tag)) {
          return new FragmentCourseMallPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_mall_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORLIBRARYPLANB: {
        if ("layout/fragment_error_library_plan_b_0".equals(tag)) {
          return new FragmentErrorLibraryPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_library_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORK: {
        if ("layout/fragment_homework_0".equals(tag)) {
          return new FragmentHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLESSONHOMEWORKPDFLIST: {
        if ("layout/fragment_lesson_homework_pdf_list_0".equals(tag)) {
          return new FragmentLessonHomeworkPdfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lesson_homework_pdf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLESSONLIST: {
        if ("layout/fragment_lesson_list_0".equals(tag)) {
          return new FragmentLessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lesson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINECOURSE: {
        if ("layout/fragment_mine_course_0".equals(tag)) {
          return new FragmentMineCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINECOURSEWATCHLOG: {
        if ("layout/fragment_mine_course_watch_log_0".equals(tag)) {
          return new FragmentMineCourseWatchLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_course_watch_log is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEHISTORY: {
        if ("layout/fragment_mine_history_0".equals(tag)) {
          return new FragmentMineHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINELIGHTWATCHLOG: {
        if ("layout/fragment_mine_light_watch_log_0".equals(tag)) {
          return new FragmentMineLightWatchLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_light_watch_log is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEPLANB: {
        if ("layout/fragment_mine_plan_b_0".equals(tag)) {
          return new FragmentMinePlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPALLCOURSES: {
        if ("layout/fragment_vip_all_courses_0".equals(tag)) {
          return new FragmentVipAllCoursesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_all_courses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPPRIVILEGEDETAIL: {
        if ("layout/fragment_vip_privilege_detail_0".equals(tag)) {
          return new FragmentVipPrivilegeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_privilege_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSENOVICELIST: {
        if ("layout/item_course_novice_list_0".equals(tag)) {
          return new ItemCourseNoviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_novice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEONELEVEL: {
        if ("layout/item_course_one_level_0".equals(tag)) {
          return new ItemCourseOneLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_one_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXAMRESULTKNOWLEDGECHILDLIST: {
        if ("layout/item_exam_result_knowledge_child_list_0".equals(tag)) {
          return new ItemExamResultKnowledgeChildListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exam_result_knowledge_child_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXAMRESULTKNOWLEDGELIST: {
        if ("layout/item_exam_result_knowledge_list_0".equals(tag)) {
          return new ItemExamResultKnowledgeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exam_result_knowledge_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXAMRESULTQUESTIONTYPELIST: {
        if ("layout/item_exam_result_question_type_list_0".equals(tag)) {
          return new ItemExamResultQuestionTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exam_result_question_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNCTION: {
        if ("layout/item_function_0".equals(tag)) {
          return new ItemFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVIEWLISTPLANB: {
        if ("layout/item_interview_list_plan_b_0".equals(tag)) {
          return new ItemInterviewListPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interview_list_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVIEWLISTPLANC: {
        if ("layout/item_interview_list_plan_c_0".equals(tag)) {
          return new ItemInterviewListPlanCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interview_list_plan_c is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONHOMEWORKLIST: {
        if ("layout/item_lesson_homework_list_0".equals(tag)) {
          return new ItemLessonHomeworkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_homework_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINECOURSELIST: {
        if ("layout/item_mine_course_list_0".equals(tag)) {
          return new ItemMineCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEHISTORYTAB: {
        if ("layout/item_mine_history_tab_0".equals(tag)) {
          return new ItemMineHistoryTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_history_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINELIGHT: {
        if ("layout/item_mine_light_0".equals(tag)) {
          return new ItemMineLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEVIPCOURSE: {
        if ("layout/item_mine_vip_course_0".equals(tag)) {
          return new ItemMineVipCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_vip_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSIONLISTPLANB: {
        if ("layout/item_mission_list_plan_b_0".equals(tag)) {
          return new ItemMissionListPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_list_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSIONLISTPLANC: {
        if ("layout/item_mission_list_plan_c_0".equals(tag)) {
          return new ItemMissionListPlanCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_list_plan_c is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNORMALPOP: {
        if ("layout/item_normal_pop_0".equals(tag)) {
          return new ItemNormalPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_pop is invalid. Received: " + tag);
      }
      // Code 50, the last case of this method; codes 51 onward are built by
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMPERMISSIONMANAGER: {
        if ("layout/item_permission_manager_0".equals(tag)) {
          return new ItemPermissionManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission_manager is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case in this switch. getDataBinder sends only codes 1 to 50
    // here, so this null appears only if a constant and its case have gone out of step.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for codes 51 to 74. Splitting the cases across
   * two methods keeps each switch at no more than 50 cases.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Code 51: (51 - 1) / 50 = 1, so getDataBinder routes it to this method rather than the
      // first one.
      case  LAYOUT_ITEMQUESTIONLEVELLISTPLANB: {
        if ("layout/item_question_level_list_plan_b_0".equals(tag)) {
          return new ItemQuestionLevelListPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_level_list_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECITELISTPLANB: {
        if ("layout/item_recite_list_plan_b_0".equals(tag)) {
          return new ItemReciteListPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recite_list_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECITELISTPLANC: {
        if ("layout/item_recite_list_plan_c_0".equals(tag)) {
          return new ItemReciteListPlanCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recite_list_plan_c is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENE: {
        if ("layout/item_scene_0".equals(tag)) {
          return new ItemSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPAUTORENEWLIST: {
        if ("layout/item_vip_auto_renew_list_0".equals(tag)) {
          return new ItemVipAutoRenewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_auto_renew_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPDETAILTAB: {
        if ("layout/item_vip_detail_tab_0".equals(tag)) {
          return new ItemVipDetailTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_detail_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPMAP: {
        if ("layout/item_vip_map_0".equals(tag)) {
          return new ItemVipMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEK: {
        if ("layout/item_week_0".equals(tag)) {
          return new ItemWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSEEMPTY: {
        if ("layout/layout_course_empty_0".equals(tag)) {
          return new LayoutCourseEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERRORMULTIPLEANSWERVIEW: {
        if ("layout/layout_error_multiple_answer_view_0".equals(tag)) {
          return new LayoutErrorMultipleAnswerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_multiple_answer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERRORRANGECHOICE: {
        if ("layout/layout_error_range_choice_0".equals(tag)) {
          return new LayoutErrorRangeChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_range_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMISSIONHEADER: {
        if ("layout/layout_mission_header_0".equals(tag)) {
          return new LayoutMissionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mission_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYMISSIONMOCKREMINDER: {
        if ("layout/layout_my_mission_mock_reminder_0".equals(tag)) {
          return new LayoutMyMissionMockReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_mission_mock_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOCOURSE: {
        if ("layout/layout_no_course_0".equals(tag)) {
          return new LayoutNoCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_course is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCROLLMINE: {
        if ("layout/layout_scroll_mine_0".equals(tag)) {
          return new LayoutScrollMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_scroll_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTUDYPROGRESS: {
        if ("layout/layout_study_progress_0".equals(tag)) {
          return new LayoutStudyProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_study_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERERRORRANGECHOICE: {
        if ("layout/layout_user_error_range_choice_0".equals(tag)) {
          return new LayoutUserErrorRangeChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_error_range_choice is invalid. Received: " + tag);
      }
      // Codes 68, 69 and 70, like 71, 72 and 73, are three separate layouts each. Their tags
      // differ only by the absent, _plan_b or _plan_c part, so a copied tag literal that keeps the
      // wrong suffix would reject every view of that layout.
      case  LAYOUT_MISSIONEMPTYVIEW: {
        if ("layout/mission_empty_view_0".equals(tag)) {
          return new MissionEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mission_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSIONEMPTYVIEWPLANB: {
        if ("layout/mission_empty_view_plan_b_0".equals(tag)) {
          return new MissionEmptyViewPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mission_empty_view_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSIONEMPTYVIEWPLANC: {
        if ("layout/mission_empty_view_plan_c_0".equals(tag)) {
          return new MissionEmptyViewPlanCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mission_empty_view_plan_c is invalid. Received: " + tag);
      }
      case  LAYOUT_RECITEEMPTYVIEW: {
        if ("layout/recite_empty_view_0".equals(tag)) {
          return new ReciteEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recite_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RECITEEMPTYVIEWPLANB: {
        if ("layout/recite_empty_view_plan_b_0".equals(tag)) {
          return new ReciteEmptyViewPlanBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recite_empty_view_plan_b is invalid. Received: " + tag);
      }
      case  LAYOUT_RECITEEMPTYVIEWPLANC: {
        if ("layout/recite_empty_view_plan_c_0".equals(tag)) {
          return new ReciteEmptyViewPlanCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recite_empty_view_plan_c is invalid. Received: " + tag);
      }
      // Code 74: (74 - 1) / 50 = 1, the highest code this method currently receives.
      case  LAYOUT_VIEWLESSONLIST: {
        if ("layout/view_lesson_list_0".equals(tag)) {
          return new ViewLessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lesson_list is invalid. Received: " + tag);
      }
    }
    // As in the first block, reached only when a code between 51 and 74 lacks a case here;
    // getDataBinder passes this null straight back to its caller.
    return null;
  }

  /**
   * Main lookup, in three steps: resource id to internal code, code to block, block to switch
   * method. There are four outcomes. Null when the layout is not in layoutCodesById.
   * RuntimeException when the root view has no tag. IllegalArgumentException from the block method
   * when the tag names another layout. Otherwise a new binding object, constructed fresh on every
   * call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id never registered, including 0 itself. Example:
    // R.layout.item_week gives 58.
    int localizedLayoutId = layoutCodesById.get(layoutId);
    // Only positive codes belong to this mapper. For anything else the tag is never read, and the
    // method returns null below without throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and the same object is passed down, so the block method compares
      // exactly what this null check saw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view carries no tag cannot be matched to a binding, so
        // this fails loudly instead of returning null. It is a plain RuntimeException, a different
        // type from the IllegalArgumentException thrown for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division of code minus one makes blocks of exactly 50: codes 1 to 50 give 0 and
      // codes 51 to 100 give 1. Worked example: item_week's code 58 gives 57 / 50 = 1, so it is
      // built by internalGetViewDataBinding1. Without the minus one, code 50 would compute 1 and
      // be sent to the second method, which has no case for it and would return null.
      switch ((localizedLayoutId - 1) / 50) {
        // Block 0 covers codes 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers codes 51 to 74. Codes 75 to 100 would also land here but fall through
        // that switch to null until cases are added.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unregistered ids end here, as would any block number without a case above.
    return null;
  }

  /**
   * Array form of the lookup. For a registered id with a non-empty array, it only checks that the
   * first view is tagged. It never constructs a binding and returns null in every case that does
   * not throw. A null or empty array, or an unregistered id, skips the check altogether.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here uses merge roots; only the tag of the first view is checked.
    if (views != null && views.length != 0 && layoutCodesById.get(layoutId) > 0
        && views[0].getTag() == null) {
      // Same exception type and message as the single-view form, so a missing tag is reported
      // alike through either entry point.
      throw new RuntimeException("view must have a tag");
    }
    // Even a correctly tagged, registered layout gets null from this path, so callers of the array
    // form receive no binding from this mapper.
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as layout/item_scene_0, to its R.layout id. A null
   * tag and a string not in the table both give 0, the same value layoutCodesById uses for an
   * unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before touching the map. HashMap would accept a null key, but none is stored, so
    // the result would be the same; the early exit also avoids initialising InnerLayoutIdLookup
    // for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's class initialisation, which runs its
    // static block; later calls read the already filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly for an absent tag would
    // throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name through InnerBrLookup. Ids 0 to 63 are known;
   * any other id, negative or larger, gives null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. For example, 8 yields click and 64 yields
    // null. The first call here initialises InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mappers that should be consulted alongside this one. Each call builds a new
   * ArrayList and a new mapper instance; the list is sized for its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one, so
    // importing it would clash with DataBinderMapperImpl itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a separate nested class it is initialised only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 64 fits exactly the 64 entries, whose keys are dense from 0 through 63.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      // Id 0 maps to _all; ids from 1 onward follow the variable names in alphabetical order, as
      // the entries below show.
      sKeys.put(0, "_all");
      sKeys.put(1, "YQConst");
      sKeys.put(2, "ad");
      sKeys.put(3, "averageScoreVisible");
      sKeys.put(4, "bannerBVisible");
      sKeys.put(5, "bannerCVisible");
      sKeys.put(6, "beforeMissionIdVisible");
      sKeys.put(7, "challengeAndProgressVisible");
      sKeys.put(8, "click");
      sKeys.put(9, "courseVM");
      sKeys.put(10, "dataVisibility");
      sKeys.put(11, "emptyFailViewVisible");
      sKeys.put(12, "emptyViewVisible");
      sKeys.put(13, "filterEmptyVisible");
      sKeys.put(14, "freeMapSelect");
      sKeys.put(15, "functionVisible");
      sKeys.put(16, "headlineVisible");
      sKeys.put(17, "homeworkListShow");
      sKeys.put(18, "hundredVisible");
      sKeys.put(19, "isAllDoneVisible");
      sKeys.put(20, "isBeforeMapBoughtVisible");
      sKeys.put(21, "isBottomViewVisible");
      sKeys.put(22, "isCategoryLabelVisible");
      sKeys.put(23, "isChallengeEnable");
      sKeys.put(24, "isChallengeGuideVisible");
      sKeys.put(25, "isCourseLayoutVisible");
      sKeys.put(26, "isDiamondSkipVisible");
      sKeys.put(27, "isEmptyViewVisible");
      sKeys.put(28, "isHomeworkListVisible");
      sKeys.put(29, "isLast");
      sKeys.put(30, "isLastMapExpiredVisible");
      sKeys.put(31, "isLayoutCourseTryTipVisible");
      sKeys.put(32, "isLessonExpandableListVisible");
      sKeys.put(33, "isLessonFolderGroupVisible");
      sKeys.put(34, "isLessonListVisible");
      sKeys.put(35, "isMapBoughtVisible");
      sKeys.put(36, "isMapExpiredVisible");
      sKeys.put(37, "isNightCoverVisible");
      sKeys.put(38, "isNoOneDoneVisible");
      sKeys.put(39, "isRadioGroupVisible");
      sKeys.put(40, "isShowASearch");
      sKeys.put(41, "isShowBSearch");
      sKeys.put(42, "isShowMore");
      sKeys.put(43, "isShowNewAdd");
      sKeys.put(44, "isShowProgress");
      sKeys.put(45, "isShowSemicircle");
      sKeys.put(46, "isStudyCardVisible");
      sKeys.put(47, "isTopGitVisible");
      sKeys.put(48, "isTopView");
      sKeys.put(49, "isViewHomeworkDividerVisible");
      sKeys.put(50, "lineVisible");
      sKeys.put(51, "map");
      sKeys.put(52, "mmkv");
      sKeys.put(53, "newAddVisible");
      sKeys.put(54, "oneBean");
      sKeys.put(55, "pdfListShow");
      sKeys.put(56, "permission");
      sKeys.put(57, "recyclerViewVisible");
      sKeys.put(58, "scene");
      sKeys.put(59, "tenVisible");
      sKeys.put(60, "theUnitVisible");
      sKeys.put(61, "topViewVisible");
      // Highest id, 63; convertBrIdToString returns null for 64 and beyond.
      sKeys.put(62, "unitVisible");
      sKeys.put(63, "vipStatusVisible");
    }
  }

  /**
   * Holder for the tag-to-resource-id table, read only by getLayoutId. Like InnerBrLookup, it is
   * initialised on first use rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be the exact tag strings the switch cases compare against. A key spelt differently
     * from its case's literal would make getLayoutId return 0 for a view that getDataBinder
     * accepts, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Each entry inverts one tag check from the block methods: the key is the tag string and the
      // value is the R.layout id that layoutCodesById maps to a code. Example:
      // layout/activity_exam_homework_result_0 leads to R.layout.activity_exam_homework_result,
      // which maps to code 1.
      sKeys.put("layout/activity_exam_homework_result_0", R.layout.activity_exam_homework_result);
      sKeys.put("layout/activity_exam_result_plan_b_0", R.layout.activity_exam_result_plan_b);
      sKeys.put("layout/activity_knowledge_random_exercise_0", R.layout.activity_knowledge_random_exercise);
      sKeys.put("layout/activity_mission_new_plan_b_0", R.layout.activity_mission_new_plan_b);
      sKeys.put("layout/activity_mission_new_plan_c_0", R.layout.activity_mission_new_plan_c);
      sKeys.put("layout/activity_multiple_questions_0", R.layout.activity_multiple_questions);
      sKeys.put("layout/activity_pay_privilege_vip_detail_0", R.layout.activity_pay_privilege_vip_detail);
      sKeys.put("layout/activity_permission_manager_0", R.layout.activity_permission_manager);
      sKeys.put("layout/activity_personal_course_list_0", R.layout.activity_personal_course_list);
      sKeys.put("layout/activity_personalized_service_0", R.layout.activity_personalized_service);
      sKeys.put("layout/activity_practice_result_plan_b_0", R.layout.activity_practice_result_plan_b);
      sKeys.put("layout/activity_privilege_vip_detail_0", R.layout.activity_privilege_vip_detail);
      sKeys.put("layout/activity_punish_0", R.layout.activity_punish);
      sKeys.put("layout/activity_random_result_plan_b_0", R.layout.activity_random_result_plan_b);
      sKeys.put("layout/activity_range_setting_0", R.layout.activity_range_setting);
      sKeys.put("layout/activity_study_weekly_0", R.layout.activity_study_weekly);
      sKeys.put("layout/activity_user_error_knowledge_plan_b_0", R.layout.activity_user_error_knowledge_plan_b);
      sKeys.put("layout/activity_vip_all_courses_0", R.layout.activity_vip_all_courses);
      sKeys.put("layout/dialog_calenda_bottom_0", R.layout.dialog_calenda_bottom);
      sKeys.put("layout/empty_view_fail_0", R.layout.empty_view_fail);
      sKeys.put("layout/fragment_containers_0", R.layout.fragment_containers);
      sKeys.put("layout/fragment_course_mall_plan_b_0", R.layout.fragment_course_mall_plan_b);
      sKeys.put("layout/fragment_error_library_plan_b_0", R.layout.fragment_error_library_plan_b);
      sKeys.put("layout/fragment_homework_0", R.layout.fragment_homework);
      sKeys.put("layout/fragment_lesson_homework_pdf_list_0", R.layout.fragment_lesson_homework_pdf_list);
      sKeys.put("layout/fragment_lesson_list_0", R.layout.fragment_lesson_list);
      sKeys.put("layout/fragment_mine_course_0", R.layout.fragment_mine_course);
      sKeys.put("layout/fragment_mine_course_watch_log_0", R.layout.fragment_mine_course_watch_log);
      sKeys.put("layout/fragment_mine_history_0", R.layout.fragment_mine_history);
      sKeys.put("layout/fragment_mine_light_watch_log_0", R.layout.fragment_mine_light_watch_log);
      sKeys.put("layout/fragment_mine_plan_b_0", R.layout.fragment_mine_plan_b);
      sKeys.put("layout/fragment_vip_all_courses_0", R.layout.fragment_vip_all_courses);
      sKeys.put("layout/fragment_vip_privilege_detail_0", R.layout.fragment_vip_privilege_detail);
      sKeys.put("layout/item_course_novice_list_0", R.layout.item_course_novice_list);
      sKeys.put("layout/item_course_one_level_0", R.layout.item_course_one_level);
      sKeys.put("layout/item_exam_result_knowledge_child_list_0", R.layout.item_exam_result_knowledge_child_list);
      sKeys.put("layout/item_exam_result_knowledge_list_0", R.layout.item_exam_result_knowledge_list);
      sKeys.put("layout/item_exam_result_question_type_list_0", R.layout.item_exam_result_question_type_list);
      sKeys.put("layout/item_function_0", R.layout.item_function);
      sKeys.put("layout/item_interview_list_plan_b_0", R.layout.item_interview_list_plan_b);
      sKeys.put("layout/item_interview_list_plan_c_0", R.layout.item_interview_list_plan_c);
      sKeys.put("layout/item_lesson_homework_list_0", R.layout.item_lesson_homework_list);
      sKeys.put("layout/item_mine_course_list_0", R.layout.item_mine_course_list);
      sKeys.put("layout/item_mine_history_tab_0", R.layout.item_mine_history_tab);
      sKeys.put("layout/item_mine_light_0", R.layout.item_mine_light);
      sKeys.put("layout/item_mine_vip_course_0", R.layout.item_mine_vip_course);
      sKeys.put("layout/item_mission_list_plan_b_0", R.layout.item_mission_list_plan_b);
      sKeys.put("layout/item_mission_list_plan_c_0", R.layout.item_mission_list_plan_c);
      sKeys.put("layout/item_normal_pop_0", R.layout.item_normal_pop);
      sKeys.put("layout/item_permission_manager_0", R.layout.item_permission_manager);
      sKeys.put("layout/item_question_level_list_plan_b_0", R.layout.item_question_level_list_plan_b);
      sKeys.put("layout/item_recite_list_plan_b_0", R.layout.item_recite_list_plan_b);
      sKeys.put("layout/item_recite_list_plan_c_0", R.layout.item_recite_list_plan_c);
      sKeys.put("layout/item_scene_0", R.layout.item_scene);
      sKeys.put("layout/item_vip_auto_renew_list_0", R.layout.item_vip_auto_renew_list);
      sKeys.put("layout/item_vip_detail_tab_0", R.layout.item_vip_detail_tab);
      sKeys.put("layout/item_vip_map_0", R.layout.item_vip_map);
      sKeys.put("layout/item_week_0", R.layout.item_week);
      sKeys.put("layout/layout_course_empty_0", R.layout.layout_course_empty);
      sKeys.put("layout/layout_error_multiple_answer_view_0", R.layout.layout_error_multiple_answer_view);
      sKeys.put("layout/layout_error_range_choice_0", R.layout.layout_error_range_choice);
      sKeys.put("layout/layout_mission_header_0", R.layout.layout_mission_header);
      sKeys.put("layout/layout_my_mission_mock_reminder_0", R.layout.layout_my_mission_mock_reminder);
      sKeys.put("layout/layout_no_course_0", R.layout.layout_no_course);
      sKeys.put("layout/layout_scroll_mine_0", R.layout.layout_scroll_mine);
      sKeys.put("layout/layout_study_progress_0", R.layout.layout_study_progress);
      sKeys.put("layout/layout_user_error_range_choice_0", R.layout.layout_user_error_range_choice);
      sKeys.put("layout/mission_empty_view_0", R.layout.mission_empty_view);
      sKeys.put("layout/mission_empty_view_plan_b_0", R.layout.mission_empty_view_plan_b);
      sKeys.put("layout/mission_empty_view_plan_c_0", R.layout.mission_empty_view_plan_c);
      sKeys.put("layout/recite_empty_view_0", R.layout.recite_empty_view);
      sKeys.put("layout/recite_empty_view_plan_b_0", R.layout.recite_empty_view_plan_b);
      sKeys.put("layout/recite_empty_view_plan_c_0", R.layout.recite_empty_view_plan_c);
      // Last of 74 entries, matching the count in layoutCodesById. A layout present in one table
      // but missing from the other would work through getDataBinder but not getLayoutId, or the
      // other way round.
      sKeys.put("layout/view_lesson_list_0", R.layout.view_lesson_list);
    }
  }
}
