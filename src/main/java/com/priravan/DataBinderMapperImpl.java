/*
 * Turns layout resource ids into the matching typed binding objects for Android data binding, and
 * answers the reverse lookups the framework asks for. A static SparseIntArray first maps each
 * R.layout id to a local constant from 1 to 26. getDataBinder switches on that constant and checks
 * the root view's tag string before it builds the binding. InnerLayoutIdLookup maps tag strings
 * back to R.layout ids, and InnerBrLookup maps numeric binding property ids to their names. All
 * three tables are filled in static initializers and are only read after that, so any layout added
 * here must be entered in the lookup table, the switch and the tag map together.
 */
package com.priravan;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.databinding.ActivityAddTicketBindingImpl;
import com.priravan.databinding.ActivityForgotPasswordBindingImpl;
import com.priravan.databinding.ActivityHomeBindingImpl;
import com.priravan.databinding.ActivityImagePreviewBindingImpl;
import com.priravan.databinding.ActivityLoginBindingImpl;
import com.priravan.databinding.ActivityOtpVerificationBindingImpl;
import com.priravan.databinding.ActivityPatrolingDetailBindingImpl;
import com.priravan.databinding.ActivityPatrollingCheckListBindingImpl;
import com.priravan.databinding.ActivityPatrollingIssueBindingImpl;
import com.priravan.databinding.ActivityPetrolingBindingImpl;
import com.priravan.databinding.ActivityProfileBindingImpl;
import com.priravan.databinding.ActivityResetPasswordBindingImpl;
import com.priravan.databinding.ActivitySearchBindingImpl;
import com.priravan.databinding.ActivityTicketDetailBindingImpl;
import com.priravan.databinding.AppBarHomeBindingImpl;
import com.priravan.databinding.AppBarPatrolBindingImpl;
import com.priravan.databinding.ContentAddTicketListItemBindingImpl;
import com.priravan.databinding.ContentCallerListItemBindingImpl;
import com.priravan.databinding.ContentCommentListItemBindingImpl;
import com.priravan.databinding.ContentHomeBindingImpl;
import com.priravan.databinding.ContentHomeListItemBindingImpl;
import com.priravan.databinding.ContentImagesListItemBindingImpl;
import com.priravan.databinding.ContentPatrolBindingImpl;
import com.priravan.databinding.ContentPatrollingListItemBindingImpl;
import com.priravan.databinding.ContentSearchListItemBindingImpl;
import com.priravan.databinding.FragmentTokenExpiredDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The framework calls the getDataBinder overloads, getLayoutId and convertBrIdToString on this
 * DataBinderMapper subclass; the class holds no instance state, so every instance answers the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * lacks; a result of 0 therefore means "not a layout of this mapper", and the `> 0` checks in
   * both getDataBinder overloads rely on this.
   */
  private static final int LAYOUT_ACTIVITYADDTICKET = 1;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 6;

  private static final int LAYOUT_ACTIVITYPATROLINGDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPATROLLINGCHECKLIST = 8;

  private static final int LAYOUT_ACTIVITYPATROLLINGISSUE = 9;

  private static final int LAYOUT_ACTIVITYPETROLING = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYTICKETDETAIL = 14;

  private static final int LAYOUT_APPBARHOME = 15;

  private static final int LAYOUT_APPBARPATROL = 16;

  private static final int LAYOUT_CONTENTADDTICKETLISTITEM = 17;

  private static final int LAYOUT_CONTENTCALLERLISTITEM = 18;

  private static final int LAYOUT_CONTENTCOMMENTLISTITEM = 19;

  private static final int LAYOUT_CONTENTHOME = 20;

  private static final int LAYOUT_CONTENTHOMELISTITEM = 21;

  private static final int LAYOUT_CONTENTIMAGESLISTITEM = 22;

  private static final int LAYOUT_CONTENTPATROL = 23;

  private static final int LAYOUT_CONTENTPATROLLINGLISTITEM = 24;

  private static final int LAYOUT_CONTENTSEARCHLISTITEM = 25;

  private static final int LAYOUT_FRAGMENTTOKENEXPIREDDIALOG = 26;

  /**
   * Keys are R.layout resource ids and values are the constants above; the initial capacity of 26
   * equals the number of entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // The static block runs once, when the class is loaded, so the table is full before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_ticket, LAYOUT_ACTIVITYADDTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patroling_detail, LAYOUT_ACTIVITYPATROLINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patrolling_check_list, LAYOUT_ACTIVITYPATROLLINGCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patrolling_issue, LAYOUT_ACTIVITYPATROLLINGISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_petroling, LAYOUT_ACTIVITYPETROLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_detail, LAYOUT_ACTIVITYTICKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_patrol, LAYOUT_APPBARPATROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_ticket_list_item, LAYOUT_CONTENTADDTICKETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_caller_list_item, LAYOUT_CONTENTCALLERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_comment_list_item, LAYOUT_CONTENTCOMMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home_list_item, LAYOUT_CONTENTHOMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_images_list_item, LAYOUT_CONTENTIMAGESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_patrol, LAYOUT_CONTENTPATROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_patrolling_list_item, LAYOUT_CONTENTPATROLLINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_list_item, LAYOUT_CONTENTSEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_token_expired_dialog, LAYOUT_FRAGMENTTOKENEXPIREDDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 5 and selects the LAYOUT_ACTIVITYLOGIN case; an
    // id that was never put in gives 0, skips the whole block and ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the given root view is read; it is expected to be a string of the form
      // "layout/<layout name>_0".
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here instead of returning null, so the
      // caller gets an error rather than an empty result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, and it must match exactly; any other tag, such
      // as one belonging to a different layout, reaches the throw at the end of that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDTICKET: {
          // The string constant is on the left of equals, so a tag of any type, including a
          // non-String object, is simply unequal and ends in the IllegalArgumentException rather
          // than a cast error.
          if ("layout/activity_add_ticket_0".equals(tag)) {
            return new ActivityAddTicketBindingImpl(component, view);
          }
          // The message includes the tag that was received, which shows which layout the view
          // actually came from when the two disagree.
          throw new IllegalArgumentException("The tag for activity_add_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, view, R.layout.activity_home) looks up 3, lands here,
        // and returns an ActivityHomeBindingImpl only if the view's tag is
        // "layout/activity_home_0".
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPVERIFICATION: {
          if ("layout/activity_otp_verification_0".equals(tag)) {
            return new ActivityOtpVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATROLINGDETAIL: {
          if ("layout/activity_patroling_detail_0".equals(tag)) {
            return new ActivityPatrolingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patroling_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATROLLINGCHECKLIST: {
          if ("layout/activity_patrolling_check_list_0".equals(tag)) {
            return new ActivityPatrollingCheckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patrolling_check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATROLLINGISSUE: {
          if ("layout/activity_patrolling_issue_0".equals(tag)) {
            return new ActivityPatrollingIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patrolling_issue is invalid. Received: " + tag);
        }
        // The constant, tag string and binding class here all use the same spelling of the layout
        // name; the tag string must match the one in InnerLayoutIdLookup letter for letter.
        case  LAYOUT_ACTIVITYPETROLING: {
          if ("layout/activity_petroling_0".equals(tag)) {
            return new ActivityPetrolingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_petroling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETDETAIL: {
          if ("layout/activity_ticket_detail_0".equals(tag)) {
            return new ActivityTicketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARHOME: {
          if ("layout/app_bar_home_0".equals(tag)) {
            return new AppBarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARPATROL: {
          if ("layout/app_bar_patrol_0".equals(tag)) {
            return new AppBarPatrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_patrol is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDTICKETLISTITEM: {
          if ("layout/content_add_ticket_list_item_0".equals(tag)) {
            return new ContentAddTicketListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_ticket_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCALLERLISTITEM: {
          if ("layout/content_caller_list_item_0".equals(tag)) {
            return new ContentCallerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_caller_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCOMMENTLISTITEM: {
          if ("layout/content_comment_list_item_0".equals(tag)) {
            return new ContentCommentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_comment_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOME: {
          if ("layout/content_home_0".equals(tag)) {
            return new ContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOMELISTITEM: {
          if ("layout/content_home_list_item_0".equals(tag)) {
            return new ContentHomeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTIMAGESLISTITEM: {
          if ("layout/content_images_list_item_0".equals(tag)) {
            return new ContentImagesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_images_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPATROL: {
          if ("layout/content_patrol_0".equals(tag)) {
            return new ContentPatrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_patrol is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPATROLLINGLISTITEM: {
          if ("layout/content_patrolling_list_item_0".equals(tag)) {
            return new ContentPatrollingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_patrolling_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSEARCHLISTITEM: {
          if ("layout/content_search_list_item_0".equals(tag)) {
            return new ContentSearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_search_list_item is invalid. Received: " + tag);
        }
        // This is the highest local constant, 26, which matches the capacity given to
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_FRAGMENTTOKENEXPIREDDIALOG: {
          if ("layout/fragment_token_expired_dialog_0".equals(tag)) {
            return new FragmentTokenExpiredDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_token_expired_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP; every known id
    // either returns a binding or throws in its case.
    return null;
  }

  /**
   * This overload takes an array of root views. A null or empty array returns null at once. For a
   * known layout id, only the tag of the first view is checked and a null tag throws. In every
   * other path the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup and the same rule, where 0 means not handled, as the single-view
    // overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is safe to read here because the length check above has already returned for an
      // empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gives, so callers see one "not found"
    // value for both cases.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_home_0" yields R.layout.activity_home; any string not put in
    // InnerLayoutIdLookup yields null, which the next line turns into 0 before it is unboxed.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 61 map to property names; any other id is absent from the SparseArray and
    // makes this method return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the single dependency mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that mapper has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built only when convertBrIdToString first reads sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 62 matches the dense ids 0 to 61 put in below, one name per id with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // Names are listed in ascending character order, with id 0 as "_all"; "loginViewModel" comes
      // before "login_from_date" because uppercase 'V' sorts before '_'.
      sKeys.put(0, "_all");
      sKeys.put(1, "_website_id");
      sKeys.put(2, "actions");
      sKeys.put(3, "address");
      sKeys.put(4, "api_token");
      sKeys.put(5, "assign_to");
      sKeys.put(6, "caller_list");
      sKeys.put(7, "caller_list_count");
      sKeys.put(8, "checklist");
      sKeys.put(9, "checklist_type");
      sKeys.put(10, "city");
      sKeys.put(11, "completion_status");
      sKeys.put(12, "content");
      sKeys.put(13, "country");
      sKeys.put(14, "created_at_tz");
      sKeys.put(15, "created_tz");
      sKeys.put(16, "creator_name");
      sKeys.put(17, "deleted_at");
      sKeys.put(18, "device_token");
      sKeys.put(19, "device_type");
      sKeys.put(20, "email");
      sKeys.put(21, "enable_sms");
      sKeys.put(22, "equipment_id");
      sKeys.put(23, "evidence");
      sKeys.put(24, "file_path");
      sKeys.put(25, "first_name");
      sKeys.put(26, "full_name");
      sKeys.put(27, "id");
      sKeys.put(28, "instruction_file_count");
      sKeys.put(29, "language");
      sKeys.put(30, "last_action");
      sKeys.put(31, "last_action_time");
      sKeys.put(32, "last_name");
      sKeys.put(33, "latitude");
      // Both "loginViewModel" and "viewModel" at 61 are entries of their own, so ids for the two
      // names never collide.
      sKeys.put(34, "loginViewModel");
      sKeys.put(35, "login_from_date");
      sKeys.put(36, "login_to_date");
      sKeys.put(37, "longitude");
      sKeys.put(38, "model");
      sKeys.put(39, "name");
      sKeys.put(40, "note");
      sKeys.put(41, "patrol");
      sKeys.put(42, "phone_number");
      sKeys.put(43, "position");
      sKeys.put(44, "postcode");
      sKeys.put(45, "process_status");
      sKeys.put(46, "question");
      sKeys.put(47, "site_id");
      sKeys.put(48, "status");
      sKeys.put(49, "subject_id");
      sKeys.put(50, "subject_name");
      sKeys.put(51, "subject_type");
      sKeys.put(52, "ticket");
      sKeys.put(53, "ticket_title");
      sKeys.put(54, "timezone");
      sKeys.put(55, "title");
      sKeys.put(56, "total_checkpoint");
      sKeys.put(57, "total_completion");
      sKeys.put(58, "total_files");
      sKeys.put(59, "user");
      sKeys.put(60, "user_id");
      sKeys.put(61, "viewModel");
    }
  }

  /**
   * This is the reverse of the tag check in getDataBinder: each key is exactly the tag string a
   * case accepts, and each value is that layout's R.layout id. Like InnerBrLookup, it is
   * initialized only on first use, which here means the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity is given as 26, one slot per layout listed below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // A key that differs by even one character from the tag string in the switch would make
      // getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_add_ticket_0", R.layout.activity_add_ticket);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_otp_verification_0", R.layout.activity_otp_verification);
      sKeys.put("layout/activity_patroling_detail_0", R.layout.activity_patroling_detail);
      sKeys.put("layout/activity_patrolling_check_list_0", R.layout.activity_patrolling_check_list);
      sKeys.put("layout/activity_patrolling_issue_0", R.layout.activity_patrolling_issue);
      sKeys.put("layout/activity_petroling_0", R.layout.activity_petroling);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_ticket_detail_0", R.layout.activity_ticket_detail);
      sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
      sKeys.put("layout/app_bar_patrol_0", R.layout.app_bar_patrol);
      sKeys.put("layout/content_add_ticket_list_item_0", R.layout.content_add_ticket_list_item);
      sKeys.put("layout/content_caller_list_item_0", R.layout.content_caller_list_item);
      sKeys.put("layout/content_comment_list_item_0", R.layout.content_comment_list_item);
      sKeys.put("layout/content_home_0", R.layout.content_home);
      sKeys.put("layout/content_home_list_item_0", R.layout.content_home_list_item);
      sKeys.put("layout/content_images_list_item_0", R.layout.content_images_list_item);
      sKeys.put("layout/content_patrol_0", R.layout.content_patrol);
      sKeys.put("layout/content_patrolling_list_item_0", R.layout.content_patrolling_list_item);
      sKeys.put("layout/content_search_list_item_0", R.layout.content_search_list_item);
      // This last entry completes the 26 layouts, so it matches the 26 constants and the 26 cases
      // in the switch one for one.
      sKeys.put("layout/fragment_token_expired_dialog_0", R.layout.fragment_token_expired_dialog);
    }
  }
}
