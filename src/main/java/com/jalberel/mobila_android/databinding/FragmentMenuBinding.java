/*
 * Holds direct, typed references to the views of the fragment_menu layout so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an existing root view straight to bind. bind
 * resolves each required id under the root in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. When every lookup succeeds, it hands all
 * the views to the private constructor. Every field is final and set once, so a binding always
 * mirrors the one view tree it was built from, and getRoot returns the top of that tree.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalberel.mobila_android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still ask for the root view;
 * instances come only from bind, because the constructor is private.
 */
public final class FragmentMenuBinding implements ViewBinding {
    /**
     * Top of the bound tree and the value getRoot returns; bind stores the same object here and in
     * menuContainer, so the two fields always refer to one CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Like every public view field here, this is never null on a built binding, because bind
     * throws before construction if any lookup comes back null.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final ImageView companyIcon;

    /**
     * The eight text views menu0 to menu52 use the suffixes 0, 1, 2, 3, 41, 42, 51 and 52, taken
     * from ids such as menu_4_1. The same suffixes recur in the menuIcLinkArrow and menuLine
     * fields, but the binding records no link between these groups.
     */
    @NonNull
    public final TextView menu0;

    @NonNull
    public final TextView menu1;

    @NonNull
    public final TextView menu2;

    @NonNull
    public final TextView menu3;

    @NonNull
    public final TextView menu41;

    @NonNull
    public final TextView menu42;

    @NonNull
    public final TextView menu51;

    @NonNull
    public final TextView menu52;

    /**
     * Not looked up by id: bind casts the root view itself and stores it here, so this is the
     * identical instance held in rootView.
     */
    @NonNull
    public final CoordinatorLayout menuContainer;

    @NonNull
    public final ConstraintLayout menuContents;

    @NonNull
    public final ConstraintLayout menuField;

    @NonNull
    public final AppCompatImageView menuIcFacebook;

    @NonNull
    public final AppCompatImageView menuIcInstagram;

    /**
     * One arrow icon per suffix of the menu text views, each found by an id of the form
     * menu_ic_link_arrow_N or menu_ic_link_arrow_N_M.
     */
    @NonNull
    public final AppCompatImageView menuIcLinkArrow0;

    @NonNull
    public final AppCompatImageView menuIcLinkArrow1;

    @NonNull
    public final AppCompatImageView menuIcLinkArrow2;

    @NonNull
    public final AppCompatImageView menuIcLinkArrow3;

    @NonNull
    public final AppCompatImageView menuIcLinkArrow41;

    @NonNull
    public final AppCompatImageView menuIcLinkArrow42;

    @NonNull
    public final AppCompatImageView menuIcLinkArrow51;

    @NonNull
    public final AppCompatImageView menuIcLinkArrow52;

    @NonNull
    public final AppCompatImageView menuIcTwitter;

    /**
     * Row containers found by ids such as menu_line_0 and menu_line_5_2. Nesting is decided by the
     * layout, not here; each is searched for from the root, not inside another row.
     */
    @NonNull
    public final ConstraintLayout menuLine0;

    @NonNull
    public final ConstraintLayout menuLine1;

    @NonNull
    public final ConstraintLayout menuLine2;

    @NonNull
    public final ConstraintLayout menuLine3;

    @NonNull
    public final ConstraintLayout menuLine41;

    @NonNull
    public final ConstraintLayout menuLine42;

    @NonNull
    public final ConstraintLayout menuLine51;

    @NonNull
    public final ConstraintLayout menuLine52;

    @NonNull
    public final ScrollView menuScrollView;

    @NonNull
    public final ConstraintLayout menuSnsField;

    @NonNull
    public final ConstraintLayout menuSnsParts;

    /**
     * The menuSnsParts group pairs a title TextView with a value TextView for Follow, Follower and
     * Post, each pair with its own ConstraintLayout, next to a name text, a ShapeableImageView
     * icon and two line layouts.
     */
    @NonNull
    public final TextView menuSnsPartsFollow;

    @NonNull
    public final ConstraintLayout menuSnsPartsFollowLayout;

    @NonNull
    public final TextView menuSnsPartsFollowTitle;

    @NonNull
    public final TextView menuSnsPartsFollower;

    @NonNull
    public final ConstraintLayout menuSnsPartsFollowerLayout;

    @NonNull
    public final TextView menuSnsPartsFollowerTitle;

    @NonNull
    public final ShapeableImageView menuSnsPartsIcon;

    @NonNull
    public final ConstraintLayout menuSnsPartsLine1;

    @NonNull
    public final ConstraintLayout menuSnsPartsLine2;

    @NonNull
    public final TextView menuSnsPartsName;

    @NonNull
    public final TextView menuSnsPartsPost;

    @NonNull
    public final ConstraintLayout menuSnsPartsPostLayout;

    @NonNull
    public final TextView menuSnsPartsPostTitle;

    @NonNull
    public final TextView menuSnsTitle;

    @NonNull
    public final ConstraintLayout refreshField;

    /**
     * The binding only holds this reference and attaches no listener, so any refresh handling has
     * to be set on it by the caller.
     */
    @NonNull
    public final SwipeRefreshLayout refreshView;

    @NonNull
    public final ConstraintLayout versionField;

    @NonNull
    public final TextView versionText;

    /**
     * Private, so bind is the only way to build an instance. It performs no checks of its own and
     * relies on bind having rejected every null view. bind's call must keep this exact parameter
     * order. Many neighbouring parameters share a type, for example eight TextViews in a row, so a
     * swap would still compile but store the wrong view in a field.
     */
    private FragmentMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView backBtn,
            @NonNull ImageView companyIcon, @NonNull TextView menu0, @NonNull TextView menu1,
            @NonNull TextView menu2, @NonNull TextView menu3, @NonNull TextView menu41,
            @NonNull TextView menu42, @NonNull TextView menu51, @NonNull TextView menu52,
            @NonNull CoordinatorLayout menuContainer, @NonNull ConstraintLayout menuContents,
            @NonNull ConstraintLayout menuField, @NonNull AppCompatImageView menuIcFacebook,
            @NonNull AppCompatImageView menuIcInstagram, @NonNull AppCompatImageView menuIcLinkArrow0,
            @NonNull AppCompatImageView menuIcLinkArrow1, @NonNull AppCompatImageView menuIcLinkArrow2,
            @NonNull AppCompatImageView menuIcLinkArrow3, @NonNull AppCompatImageView menuIcLinkArrow41,
            @NonNull AppCompatImageView menuIcLinkArrow42, @NonNull AppCompatImageView menuIcLinkArrow51,
            @NonNull AppCompatImageView menuIcLinkArrow52, @NonNull AppCompatImageView menuIcTwitter,
            @NonNull ConstraintLayout menuLine0, @NonNull ConstraintLayout menuLine1,
            @NonNull ConstraintLayout menuLine2, @NonNull ConstraintLayout menuLine3,
            @NonNull ConstraintLayout menuLine41, @NonNull ConstraintLayout menuLine42,
            @NonNull ConstraintLayout menuLine51, @NonNull ConstraintLayout menuLine52,
            @NonNull ScrollView menuScrollView, @NonNull ConstraintLayout menuSnsField,
            @NonNull ConstraintLayout menuSnsParts, @NonNull TextView menuSnsPartsFollow,
            @NonNull ConstraintLayout menuSnsPartsFollowLayout,
            @NonNull TextView menuSnsPartsFollowTitle, @NonNull TextView menuSnsPartsFollower,
            @NonNull ConstraintLayout menuSnsPartsFollowerLayout,
            @NonNull TextView menuSnsPartsFollowerTitle, @NonNull ShapeableImageView menuSnsPartsIcon,
            @NonNull ConstraintLayout menuSnsPartsLine1, @NonNull ConstraintLayout menuSnsPartsLine2,
            @NonNull TextView menuSnsPartsName, @NonNull TextView menuSnsPartsPost,
            @NonNull ConstraintLayout menuSnsPartsPostLayout,
            @NonNull TextView menuSnsPartsPostTitle, @NonNull TextView menuSnsTitle,
            @NonNull ConstraintLayout refreshField, @NonNull SwipeRefreshLayout refreshView,
            @NonNull ConstraintLayout versionField, @NonNull TextView versionText) {
        // Plain reference assignments: each field keeps the exact view instance from the inflated
        // tree, so changes made through a field appear in that tree.
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.companyIcon = companyIcon;
        this.menu0 = menu0;
        this.menu1 = menu1;
        this.menu2 = menu2;
        this.menu3 = menu3;
        this.menu41 = menu41;
        this.menu42 = menu42;
        this.menu51 = menu51;
        this.menu52 = menu52;
        this.menuContainer = menuContainer;
        this.menuContents = menuContents;
        this.menuField = menuField;
        this.menuIcFacebook = menuIcFacebook;
        this.menuIcInstagram = menuIcInstagram;
        this.menuIcLinkArrow0 = menuIcLinkArrow0;
        this.menuIcLinkArrow1 = menuIcLinkArrow1;
        this.menuIcLinkArrow2 = menuIcLinkArrow2;
        this.menuIcLinkArrow3 = menuIcLinkArrow3;
        this.menuIcLinkArrow41 = menuIcLinkArrow41;
        this.menuIcLinkArrow42 = menuIcLinkArrow42;
        this.menuIcLinkArrow51 = menuIcLinkArrow51;
        this.menuIcLinkArrow52 = menuIcLinkArrow52;
        this.menuIcTwitter = menuIcTwitter;
        this.menuLine0 = menuLine0;
        this.menuLine1 = menuLine1;
        this.menuLine2 = menuLine2;
        this.menuLine3 = menuLine3;
        this.menuLine41 = menuLine41;
        this.menuLine42 = menuLine42;
        this.menuLine51 = menuLine51;
        this.menuLine52 = menuLine52;
        this.menuScrollView = menuScrollView;
        this.menuSnsField = menuSnsField;
        this.menuSnsParts = menuSnsParts;
        this.menuSnsPartsFollow = menuSnsPartsFollow;
        this.menuSnsPartsFollowLayout = menuSnsPartsFollowLayout;
        this.menuSnsPartsFollowTitle = menuSnsPartsFollowTitle;
        this.menuSnsPartsFollower = menuSnsPartsFollower;
        this.menuSnsPartsFollowerLayout = menuSnsPartsFollowerLayout;
        this.menuSnsPartsFollowerTitle = menuSnsPartsFollowerTitle;
        this.menuSnsPartsIcon = menuSnsPartsIcon;
        this.menuSnsPartsLine1 = menuSnsPartsLine1;
        this.menuSnsPartsLine2 = menuSnsPartsLine2;
        this.menuSnsPartsName = menuSnsPartsName;
        this.menuSnsPartsPost = menuSnsPartsPost;
        this.menuSnsPartsPostLayout = menuSnsPartsPostLayout;
        this.menuSnsPartsPostTitle = menuSnsPartsPostTitle;
        this.menuSnsTitle = menuSnsTitle;
        this.refreshField = refreshField;
        this.refreshView = refreshView;
        this.versionField = versionField;
        this.versionText = versionText;
    }

    /**
     * Satisfies ViewBinding by returning the stored root with no lookup, so repeated calls are
     * cheap and always yield the same object as menuContainer.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater gives the root
     * no container LayoutParams and attaches it nowhere, so the caller must add the returned root
     * to a hierarchy itself.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, the addView call throws a NullPointerException.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, because LayoutInflater.inflate with attachToRoot
        // true returns the parent rather than the inflated view. A non-null parent still lets the
        // inflater build suitable LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the layout's own top view,
            // which bind later casts to CoordinatorLayout.
            parent.addView(root);
        }
        // bind runs after any addView. If a required id is missing, the exception propagates while
        // the half-used view is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all the required ids. The root must itself be a
     * CoordinatorLayout, or the cast to menuContainer throws ClassCastException. Each view found
     * must also match its declared type, because the generic findChildViewById result is cast when
     * it is assigned.
     */
    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // Always holds the most recently requested id, so after a break the error path knows
        // exactly which lookup failed.
        int id;
        // Labeled block: a failed lookup breaks to the code after the block and skips the
        // constructor call, so a binding is returned only when the run reaches the final return.
        missingId: {
            // Lookups follow the field order and only the first absent id is reported. For
            // example, if menu_2 is missing: back_btn, companyIcon, menu_0 and menu_1 succeed, id
            // is set to R.id.menu_2, the lookup gives null and the block is left. The message
            // names menu_2 even if later ids are missing too.
            id = R.id.back_btn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.companyIcon;
            ImageView companyIcon = ViewBindings.findChildViewById(rootView, id);
            if (companyIcon == null) {
                break missingId;
            }

            id = R.id.menu_0;
            TextView menu0 = ViewBindings.findChildViewById(rootView, id);
            if (menu0 == null) {
                break missingId;
            }

            id = R.id.menu_1;
            TextView menu1 = ViewBindings.findChildViewById(rootView, id);
            if (menu1 == null) {
                break missingId;
            }

            id = R.id.menu_2;
            TextView menu2 = ViewBindings.findChildViewById(rootView, id);
            if (menu2 == null) {
                break missingId;
            }

            id = R.id.menu_3;
            TextView menu3 = ViewBindings.findChildViewById(rootView, id);
            if (menu3 == null) {
                break missingId;
            }

            id = R.id.menu_4_1;
            TextView menu41 = ViewBindings.findChildViewById(rootView, id);
            if (menu41 == null) {
                break missingId;
            }

            id = R.id.menu_4_2;
            TextView menu42 = ViewBindings.findChildViewById(rootView, id);
            if (menu42 == null) {
                break missingId;
            }

            id = R.id.menu_5_1;
            TextView menu51 = ViewBindings.findChildViewById(rootView, id);
            if (menu51 == null) {
                break missingId;
            }

            id = R.id.menu_5_2;
            TextView menu52 = ViewBindings.findChildViewById(rootView, id);
            if (menu52 == null) {
                break missingId;
            }

            // The root is the container itself, so it is taken by cast rather than by
            // findChildViewById, which searches the root's descendants. No null check is needed,
            // because rootView is a non-null parameter. This cast runs after the first ten
            // lookups, so a non-CoordinatorLayout root fails here, not at the start.
            CoordinatorLayout menuContainer = (CoordinatorLayout) rootView;

            id = R.id.menu_contents;
            ConstraintLayout menuContents = ViewBindings.findChildViewById(rootView, id);
            if (menuContents == null) {
                break missingId;
            }

            id = R.id.menu_field;
            ConstraintLayout menuField = ViewBindings.findChildViewById(rootView, id);
            if (menuField == null) {
                break missingId;
            }

            id = R.id.menu_ic_facebook;
            AppCompatImageView menuIcFacebook = ViewBindings.findChildViewById(rootView, id);
            if (menuIcFacebook == null) {
                break missingId;
            }

            id = R.id.menu_ic_instagram;
            AppCompatImageView menuIcInstagram = ViewBindings.findChildViewById(rootView, id);
            if (menuIcInstagram == null) {
                break missingId;
            }

            id = R.id.menu_ic_link_arrow_0;
            AppCompatImageView menuIcLinkArrow0 = ViewBindings.findChildViewById(rootView, id);
            if (menuIcLinkArrow0 == null) {
                break missingId;
            }

            id = R.id.menu_ic_link_arrow_1;
            AppCompatImageView menuIcLinkArrow1 = ViewBindings.findChildViewById(rootView, id);
            if (menuIcLinkArrow1 == null) {
                break missingId;
            }

            id = R.id.menu_ic_link_arrow_2;
            AppCompatImageView menuIcLinkArrow2 = ViewBindings.findChildViewById(rootView, id);
            if (menuIcLinkArrow2 == null) {
                break missingId;
            }

            id = R.id.menu_ic_link_arrow_3;
            AppCompatImageView menuIcLinkArrow3 = ViewBindings.findChildViewById(rootView, id);
            if (menuIcLinkArrow3 == null) {
                break missingId;
            }

            id = R.id.menu_ic_link_arrow_4_1;
            AppCompatImageView menuIcLinkArrow41 = ViewBindings.findChildViewById(rootView, id);
            if (menuIcLinkArrow41 == null) {
                break missingId;
            }

            id = R.id.menu_ic_link_arrow_4_2;
            AppCompatImageView menuIcLinkArrow42 = ViewBindings.findChildViewById(rootView, id);
            if (menuIcLinkArrow42 == null) {
                break missingId;
            }

            id = R.id.menu_ic_link_arrow_5_1;
            AppCompatImageView menuIcLinkArrow51 = ViewBindings.findChildViewById(rootView, id);
            if (menuIcLinkArrow51 == null) {
                break missingId;
            }

            id = R.id.menu_ic_link_arrow_5_2;
            AppCompatImageView menuIcLinkArrow52 = ViewBindings.findChildViewById(rootView, id);
            if (menuIcLinkArrow52 == null) {
                break missingId;
            }

            id = R.id.menu_ic_twitter;
            AppCompatImageView menuIcTwitter = ViewBindings.findChildViewById(rootView, id);
            if (menuIcTwitter == null) {
                break missingId;
            }

            id = R.id.menu_line_0;
            ConstraintLayout menuLine0 = ViewBindings.findChildViewById(rootView, id);
            if (menuLine0 == null) {
                break missingId;
            }

            id = R.id.menu_line_1;
            ConstraintLayout menuLine1 = ViewBindings.findChildViewById(rootView, id);
            if (menuLine1 == null) {
                break missingId;
            }

            id = R.id.menu_line_2;
            ConstraintLayout menuLine2 = ViewBindings.findChildViewById(rootView, id);
            if (menuLine2 == null) {
                break missingId;
            }

            id = R.id.menu_line_3;
            ConstraintLayout menuLine3 = ViewBindings.findChildViewById(rootView, id);
            if (menuLine3 == null) {
                break missingId;
            }

            id = R.id.menu_line_4_1;
            ConstraintLayout menuLine41 = ViewBindings.findChildViewById(rootView, id);
            if (menuLine41 == null) {
                break missingId;
            }

            id = R.id.menu_line_4_2;
            ConstraintLayout menuLine42 = ViewBindings.findChildViewById(rootView, id);
            if (menuLine42 == null) {
                break missingId;
            }

            id = R.id.menu_line_5_1;
            ConstraintLayout menuLine51 = ViewBindings.findChildViewById(rootView, id);
            if (menuLine51 == null) {
                break missingId;
            }

            id = R.id.menu_line_5_2;
            ConstraintLayout menuLine52 = ViewBindings.findChildViewById(rootView, id);
            if (menuLine52 == null) {
                break missingId;
            }

            id = R.id.menu_scroll_view;
            ScrollView menuScrollView = ViewBindings.findChildViewById(rootView, id);
            if (menuScrollView == null) {
                break missingId;
            }

            id = R.id.menu_sns_field;
            ConstraintLayout menuSnsField = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsField == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts;
            ConstraintLayout menuSnsParts = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsParts == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_follow;
            TextView menuSnsPartsFollow = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsFollow == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_follow_layout;
            ConstraintLayout menuSnsPartsFollowLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsFollowLayout == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_follow_title;
            TextView menuSnsPartsFollowTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsFollowTitle == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_follower;
            TextView menuSnsPartsFollower = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsFollower == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_follower_layout;
            ConstraintLayout menuSnsPartsFollowerLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsFollowerLayout == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_follower_title;
            TextView menuSnsPartsFollowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsFollowerTitle == null) {
                break missingId;
            }

            // The declared type comes from the material library; a plain ImageView under this id
            // would pass the null check but fail the cast on assignment.
            id = R.id.menu_sns_parts_icon;
            ShapeableImageView menuSnsPartsIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsIcon == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_line_1;
            ConstraintLayout menuSnsPartsLine1 = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsLine1 == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_line_2;
            ConstraintLayout menuSnsPartsLine2 = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsLine2 == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_name;
            TextView menuSnsPartsName = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsName == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_post;
            TextView menuSnsPartsPost = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsPost == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_post_layout;
            ConstraintLayout menuSnsPartsPostLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsPostLayout == null) {
                break missingId;
            }

            id = R.id.menu_sns_parts_post_title;
            TextView menuSnsPartsPostTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsPartsPostTitle == null) {
                break missingId;
            }

            id = R.id.menu_sns_title;
            TextView menuSnsTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuSnsTitle == null) {
                break missingId;
            }

            id = R.id.refresh_field;
            ConstraintLayout refreshField = ViewBindings.findChildViewById(rootView, id);
            if (refreshField == null) {
                break missingId;
            }

            // Found by id like the others; the binding does not require it to wrap any particular
            // child.
            id = R.id.refresh_view;
            SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.version_field;
            ConstraintLayout versionField = ViewBindings.findChildViewById(rootView, id);
            if (versionField == null) {
                break missingId;
            }

            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. rootView is cast again for the
            // rootView parameter, giving the same object as menuContainer, and the argument order
            // must match the constructor's parameter order exactly.
            return new FragmentMenuBinding((CoordinatorLayout) rootView, backBtn, companyIcon, menu0,
                    menu1, menu2, menu3, menu41, menu42, menu51, menu52, menuContainer, menuContents,
                    menuField, menuIcFacebook, menuIcInstagram, menuIcLinkArrow0, menuIcLinkArrow1,
                    menuIcLinkArrow2, menuIcLinkArrow3, menuIcLinkArrow41, menuIcLinkArrow42,
                    menuIcLinkArrow51, menuIcLinkArrow52, menuIcTwitter, menuLine0, menuLine1,
                    menuLine2, menuLine3, menuLine41, menuLine42, menuLine51, menuLine52,
                    menuScrollView, menuSnsField, menuSnsParts, menuSnsPartsFollow,
                    menuSnsPartsFollowLayout, menuSnsPartsFollowTitle, menuSnsPartsFollower,
                    menuSnsPartsFollowerLayout, menuSnsPartsFollowerTitle, menuSnsPartsIcon,
                    menuSnsPartsLine1, menuSnsPartsLine2, menuSnsPartsName, menuSnsPartsPost,
                    menuSnsPartsPostLayout, menuSnsPartsPostTitle, menuSnsTitle, refreshField,
                    refreshView, versionField, versionText);
        }
        // Runs only after a break. getResourceName turns the integer in id into its full resource
        // name, of the form package:id/entry, so the message shows a readable id such as menu_2
        // instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, not returning null, means callers never hold a partly filled binding; both
        // inflate methods pass this exception on unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
