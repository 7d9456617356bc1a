/*
 * Wires a MineDetailFragment to the views of its inflated layout, and later takes that wiring down
 * again. The constructor finds each view by id under the given root and checks its type. It stores
 * the view in a field of the fragment, and for clickable views it adds a debouncing listener that
 * forwards to the fragment's single onViewClicked handler. Each view that gets a listener is also
 * kept in a private field here, because unbind needs it to remove the listener after the
 * fragment's fields are nulled. Build this once after the layout exists, then call unbind once; a
 * second call throws.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.volunteer.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Butter Knife's Unbinder, so the holder of this object can release every view
 * reference with a single unbind call and needs no knowledge of the individual fields.
 */
public class MineDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind uses a
   * null value to detect that it has already run.
   */
  private MineDetailFragment target;

  /**
   * Each private View field below holds a view that received a click listener in the constructor.
   * The fragment's own field for that view is nulled first in unbind, so this copy is what lets
   * unbind reach the view and remove the listener. Views bound without a listener get no field
   * here.
   */
  private View iconLayoutView;

  private View nameView;

  private View nameLayoutView;

  private View identityValueView;

  private View identityValueLayoutView;

  private View idcardFrontView;

  private View idcardBackView;

  private View sexLayoutView;

  private View birthdayLayoutView;

  private View originView;

  private View originLayoutView;

  private View mailView;

  private View mailLayoutView;

  private View phoneView;

  private View phoneLayoutView;

  private View qqView;

  private View qqLayoutView;

  private View weiboView;

  private View weiboLayoutView;

  private View addressView;

  private View addressLayoutView;

  private View nationView;

  private View nationLayoutView;

  private View placeView;

  private View placeLayoutView;

  private View politicalView;

  private View politicalLayoutView;

  private View employmentView;

  private View employmentLayoutView;

  private View educationView;

  private View educationLayoutView;

  private View homeView;

  private View homeLayoutView;

  private View serviceCategoryView;

  private View serviceCategoryLayoutView;

  private View serviceScopeView;

  private View serviceScopeLayoutView;

  private View descView;

  private View descLayoutView;

  private View btnView;

  private View nextBtnView;

  private View servicePlaceView;

  private View servicePlaceLayoutView;

  /**
   * Every lookup is a required lookup under source. If an id is missing from the layout, or a view
   * has an unexpected class, construction stops with an exception whose text names the field, such
   * as "field 'nameTv'", and the fragment is left partly bound. So source must be the root of the
   * layout that holds all these ids.
   */
  public MineDetailFragment_ViewBinding(MineDetailFragment target, View source) {
    this.target = target;

    // A single scratch variable reused by every view that is both a field and a click target. Each
    // block overwrites it, so a block must copy it into its private field before the next lookup.
    View view;
    // fakeStatusBar and topLayer use the untyped lookup, so the fragment fields can be plain View;
    // any view class in the layout is accepted for them.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    // backIv is bound as a LinearLayout despite its name. The typed lookup fails if the layout
    // element with this id is a different class, so the layout and this type must change together.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.iconTv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", TextView.class);
    target.iconArrow = Utils.findRequiredViewAsType(source, R.id.icon_arrow, "field 'iconArrow'", ImageView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", RoundedImageView.class);
    // A view that is both a field and a click target is looked up in two steps. The first is an
    // untyped required lookup whose message mentions both the field and onViewClicked, so a
    // missing id names both uses in the error.
    view = Utils.findRequiredView(source, R.id.icon_layout, "field 'iconLayout' and method 'onViewClicked'");
    // castView then checks the class and gives the typed reference to the fragment. The untyped
    // reference stays in view for the listener and the private field.
    target.iconLayout = Utils.castView(view, R.id.icon_layout, "field 'iconLayout'", ConstraintLayout.class);
    iconLayoutView = view;
    // The listener is Butter Knife's debouncing one, which ignores further clicks until it
    // re-enables itself on a later main-thread pass. Its enabled flag is shared by all such
    // listeners, so two taps in the same pass deliver only the first, even on different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same handler and passes the tapped view, so
        // onViewClicked must tell the sources apart, for example by id. Adding a clickable view
        // here means adding its case there too.
        target.onViewClicked(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameArrow = Utils.findRequiredViewAsType(source, R.id.name_arrow, "field 'nameArrow'", ImageView.class);
    // The text field itself gets a click listener as well as its surrounding row below. Either one
    // can reach onViewClicked, each with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", EditText.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole row is clickable too. A tap on the row outside the text field arrives with the
    // row's view, not the field's.
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onViewClicked'");
    target.nameLayout = Utils.castView(view, R.id.name_layout, "field 'nameLayout'", ConstraintLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The identity type row is bound for display only; none of its views gets a click listener.
    // That is why no private field exists for it and unbind has no listener of its to remove.
    target.identityTypeTv = Utils.findRequiredViewAsType(source, R.id.identity_type_tv, "field 'identityTypeTv'", TextView.class);
    target.identityTypeArrow = Utils.findRequiredViewAsType(source, R.id.identity_type_arrow, "field 'identityTypeArrow'", ImageView.class);
    target.identityType = Utils.findRequiredViewAsType(source, R.id.identity_type, "field 'identityType'", TextView.class);
    target.identityTypeLayout = Utils.findRequiredViewAsType(source, R.id.identity_type_layout, "field 'identityTypeLayout'", ConstraintLayout.class);
    target.identityValueTv = Utils.findRequiredViewAsType(source, R.id.identity_value_tv, "field 'identityValueTv'", TextView.class);
    target.identityValueArrow = Utils.findRequiredViewAsType(source, R.id.identity_value_arrow, "field 'identityValueArrow'", ImageView.class);
    // Unlike the identity type, the identity value text field and its row both forward clicks, so
    // they follow the two-step lookup pattern and are kept for unbind.
    view = Utils.findRequiredView(source, R.id.identity_value, "field 'identityValue' and method 'onViewClicked'");
    target.identityValue = Utils.castView(view, R.id.identity_value, "field 'identityValue'", EditText.class);
    identityValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.identity_value_layout, "field 'identityValueLayout' and method 'onViewClicked'");
    target.identityValueLayout = Utils.castView(view, R.id.identity_value_layout, "field 'identityValueLayout'", ConstraintLayout.class);
    identityValueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The front and back card images are separate click targets, so onViewClicked gets a different
    // view for each and can handle the two sides independently.
    view = Utils.findRequiredView(source, R.id.idcard_front, "field 'idcardFront' and method 'onViewClicked'");
    target.idcardFront = Utils.castView(view, R.id.idcard_front, "field 'idcardFront'", RoundedImageView.class);
    idcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_back, "field 'idcardBack' and method 'onViewClicked'");
    target.idcardBack = Utils.castView(view, R.id.idcard_back, "field 'idcardBack'", RoundedImageView.class);
    idcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The hint text and the surrounding card container are display-only bindings, with no listener
    // and no private field.
    target.idcardHint = Utils.findRequiredViewAsType(source, R.id.idcard_hint, "field 'idcardHint'", TextView.class);
    target.idcardLayout = Utils.findRequiredViewAsType(source, R.id.idcard_layout, "field 'idcardLayout'", ConstraintLayout.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.sexArrow = Utils.findRequiredViewAsType(source, R.id.sex_arrow, "field 'sexArrow'", ImageView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // For sex, only the row is clickable; the value view on the line above is a plain TextView
    // with no listener, so taps on it reach the handler only through the row, if at all.
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", ConstraintLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Birthday follows the same pattern as sex: a display value plus a clickable row, which is the
    // only birthday view kept for unbind.
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.birthdayArrow = Utils.findRequiredViewAsType(source, R.id.birthday_arrow, "field 'birthdayArrow'", ImageView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout' and method 'onViewClicked'");
    target.birthdayLayout = Utils.castView(view, R.id.birthday_layout, "field 'birthdayLayout'", ConstraintLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.originTv = Utils.findRequiredViewAsType(source, R.id.origin_tv, "field 'originTv'", TextView.class);
    target.originArrow = Utils.findRequiredViewAsType(source, R.id.origin_arrow, "field 'originArrow'", ImageView.class);
    // From origin through address, each entry is an EditText with its own click listener plus a
    // clickable row, both kept in private fields.
    view = Utils.findRequiredView(source, R.id.origin, "field 'origin' and method 'onViewClicked'");
    target.origin = Utils.castView(view, R.id.origin, "field 'origin'", EditText.class);
    originView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_layout, "field 'originLayout' and method 'onViewClicked'");
    target.originLayout = Utils.castView(view, R.id.origin_layout, "field 'originLayout'", ConstraintLayout.class);
    originLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mailTv = Utils.findRequiredViewAsType(source, R.id.mail_tv, "field 'mailTv'", TextView.class);
    target.mailArrow = Utils.findRequiredViewAsType(source, R.id.mail_arrow, "field 'mailArrow'", ImageView.class);
    // The mail entry repeats the origin pattern exactly; a change to one of these blocks usually
    // has to be made in each sibling block as well.
    view = Utils.findRequiredView(source, R.id.mail, "field 'mail' and method 'onViewClicked'");
    target.mail = Utils.castView(view, R.id.mail, "field 'mail'", EditText.class);
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_layout, "field 'mailLayout' and method 'onViewClicked'");
    target.mailLayout = Utils.castView(view, R.id.mail_layout, "field 'mailLayout'", ConstraintLayout.class);
    mailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.phoneArrow = Utils.findRequiredViewAsType(source, R.id.phone_arrow, "field 'phoneArrow'", ImageView.class);
    // The phone field is clickable and kept for unbind. The separate mobile field bound near the
    // end has no listener, so the two differ in how onViewClicked sees them.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", EditText.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", ConstraintLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.qq_tv, "field 'qqTv'", TextView.class);
    target.qqArrow = Utils.findRequiredViewAsType(source, R.id.qq_arrow, "field 'qqArrow'", ImageView.class);
    // The qq EditText and its row get the same two-listener treatment as the other editable text
    // entries.
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", EditText.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_layout, "field 'qqLayout' and method 'onViewClicked'");
    target.qqLayout = Utils.castView(view, R.id.qq_layout, "field 'qqLayout'", ConstraintLayout.class);
    qqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weiboTv = Utils.findRequiredViewAsType(source, R.id.weibo_tv, "field 'weiboTv'", TextView.class);
    target.weiboArrow = Utils.findRequiredViewAsType(source, R.id.weibo_arrow, "field 'weiboArrow'", ImageView.class);
    // Same two-listener pattern for the weibo field and its row.
    view = Utils.findRequiredView(source, R.id.weibo, "field 'weibo' and method 'onViewClicked'");
    target.weibo = Utils.castView(view, R.id.weibo, "field 'weibo'", EditText.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_layout, "field 'weiboLayout' and method 'onViewClicked'");
    target.weiboLayout = Utils.castView(view, R.id.weibo_layout, "field 'weiboLayout'", ConstraintLayout.class);
    weiboLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressArrow = Utils.findRequiredViewAsType(source, R.id.address_arrow, "field 'addressArrow'", ImageView.class);
    // Address is the last EditText entry in this editable run; the entries from nation onward are
    // bound as TextView.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", EditText.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", ConstraintLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nationTv = Utils.findRequiredViewAsType(source, R.id.nation_tv, "field 'nationTv'", TextView.class);
    target.nationArrow = Utils.findRequiredViewAsType(source, R.id.nation_arrow, "field 'nationArrow'", ImageView.class);
    // nation is cast to TextView rather than EditText, so the fragment field must be TextView or a
    // supertype for the cast to match its declaration. Since the value cannot be typed in, the
    // click on it is the way it gets changed.
    view = Utils.findRequiredView(source, R.id.nation, "field 'nation' and method 'onViewClicked'");
    target.nation = Utils.castView(view, R.id.nation, "field 'nation'", TextView.class);
    nationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nation_layout, "field 'nationLayout' and method 'onViewClicked'");
    target.nationLayout = Utils.castView(view, R.id.nation_layout, "field 'nationLayout'", ConstraintLayout.class);
    nationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'placeTv'", TextView.class);
    target.placeArrow = Utils.findRequiredViewAsType(source, R.id.place_arrow, "field 'placeArrow'", ImageView.class);
    // place, political, employment, education and home repeat the nation pattern: a clickable
    // TextView value plus a clickable row.
    view = Utils.findRequiredView(source, R.id.place, "field 'place' and method 'onViewClicked'");
    target.place = Utils.castView(view, R.id.place, "field 'place'", TextView.class);
    placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_layout, "field 'placeLayout' and method 'onViewClicked'");
    target.placeLayout = Utils.castView(view, R.id.place_layout, "field 'placeLayout'", ConstraintLayout.class);
    placeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.politicalTv = Utils.findRequiredViewAsType(source, R.id.political_tv, "field 'politicalTv'", TextView.class);
    target.politicalArrow = Utils.findRequiredViewAsType(source, R.id.political_arrow, "field 'politicalArrow'", ImageView.class);
    // Political value and row both forward to the shared handler and are both released in unbind.
    view = Utils.findRequiredView(source, R.id.political, "field 'political' and method 'onViewClicked'");
    target.political = Utils.castView(view, R.id.political, "field 'political'", TextView.class);
    politicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.political_layout, "field 'politicalLayout' and method 'onViewClicked'");
    target.politicalLayout = Utils.castView(view, R.id.political_layout, "field 'politicalLayout'", ConstraintLayout.class);
    politicalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.employmentTv = Utils.findRequiredViewAsType(source, R.id.employment_tv, "field 'employmentTv'", TextView.class);
    target.employmentArrow = Utils.findRequiredViewAsType(source, R.id.employment_arrow, "field 'employmentArrow'", ImageView.class);
    // Same pattern for employment; the value view and the row are two distinct sources in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.employment, "field 'employment' and method 'onViewClicked'");
    target.employment = Utils.castView(view, R.id.employment, "field 'employment'", TextView.class);
    employmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.employment_layout, "field 'employmentLayout' and method 'onViewClicked'");
    target.employmentLayout = Utils.castView(view, R.id.employment_layout, "field 'employmentLayout'", ConstraintLayout.class);
    employmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'educationTv'", TextView.class);
    target.educationArrow = Utils.findRequiredViewAsType(source, R.id.education_arrow, "field 'educationArrow'", ImageView.class);
    // Same pattern for education.
    view = Utils.findRequiredView(source, R.id.education, "field 'education' and method 'onViewClicked'");
    target.education = Utils.castView(view, R.id.education, "field 'education'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_layout, "field 'educationLayout' and method 'onViewClicked'");
    target.educationLayout = Utils.castView(view, R.id.education_layout, "field 'educationLayout'", ConstraintLayout.class);
    educationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    target.homeArrow = Utils.findRequiredViewAsType(source, R.id.home_arrow, "field 'homeArrow'", ImageView.class);
    // Same pattern for home.
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", TextView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_layout, "field 'homeLayout' and method 'onViewClicked'");
    target.homeLayout = Utils.castView(view, R.id.home_layout, "field 'homeLayout'", ConstraintLayout.class);
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.serviceCategoryTv = Utils.findRequiredViewAsType(source, R.id.service_category_tv, "field 'serviceCategoryTv'", TextView.class);
    target.serviceCategoryArrow = Utils.findRequiredViewAsType(source, R.id.service_category_arrow, "field 'serviceCategoryArrow'", ImageView.class);
    // Service category and service scope also use clickable TextView values with clickable rows.
    view = Utils.findRequiredView(source, R.id.service_category, "field 'serviceCategory' and method 'onViewClicked'");
    target.serviceCategory = Utils.castView(view, R.id.service_category, "field 'serviceCategory'", TextView.class);
    serviceCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_category_layout, "field 'serviceCategoryLayout' and method 'onViewClicked'");
    target.serviceCategoryLayout = Utils.castView(view, R.id.service_category_layout, "field 'serviceCategoryLayout'", ConstraintLayout.class);
    serviceCategoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.serviceScopeTv = Utils.findRequiredViewAsType(source, R.id.service_scope_tv, "field 'serviceScopeTv'", TextView.class);
    target.serviceScopeArrow = Utils.findRequiredViewAsType(source, R.id.service_scope_arrow, "field 'serviceScopeArrow'", ImageView.class);
    // Service scope value and row, each kept in a private field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.service_scope, "field 'serviceScope' and method 'onViewClicked'");
    target.serviceScope = Utils.castView(view, R.id.service_scope, "field 'serviceScope'", TextView.class);
    serviceScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_scope_layout, "field 'serviceScopeLayout' and method 'onViewClicked'");
    target.serviceScopeLayout = Utils.castView(view, R.id.service_scope_layout, "field 'serviceScopeLayout'", ConstraintLayout.class);
    serviceScopeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.descArrow = Utils.findRequiredViewAsType(source, R.id.desc_arrow, "field 'descArrow'", ImageView.class);
    // desc is bound as a TextView, so the fragment cannot treat it as an editable field through
    // this reference.
    view = Utils.findRequiredView(source, R.id.desc, "field 'desc' and method 'onViewClicked'");
    target.desc = Utils.castView(view, R.id.desc, "field 'desc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc_layout, "field 'descLayout' and method 'onViewClicked'");
    target.descLayout = Utils.castView(view, R.id.desc_layout, "field 'descLayout'", ConstraintLayout.class);
    descLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn is a Button with a click listener. Like every other click target here, it goes through
    // onViewClicked, not through a handler of its own.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll container and the root layout are bound only as typed references and have no
    // listener.
    target.contentLayer = Utils.findRequiredViewAsType(source, R.id.content_layer, "field 'contentLayer'", NestedScrollView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    // The mobile row is bound for display or input only: the EditText has no click listener, and
    // no mobile view appears among the private fields.
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.mobileArrow = Utils.findRequiredViewAsType(source, R.id.mobile_arrow, "field 'mobileArrow'", ImageView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", ConstraintLayout.class);
    // The country row is display-only as well, with no listener on the value or the row.
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'countryTv'", TextView.class);
    target.countryArrow = Utils.findRequiredViewAsType(source, R.id.country_arrow, "field 'countryArrow'", ImageView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.countryLayout = Utils.findRequiredViewAsType(source, R.id.country_layout, "field 'countryLayout'", ConstraintLayout.class);
    // nextBtn is a second Button routed to the same onViewClicked handler, so that handler needs a
    // case for it that is separate from btn's.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // stepOneLayout and stepTwoLayout are bound as LinearLayout containers. They are plain
    // references, so whatever switches between the two steps has to be done by the fragment
    // through these fields.
    target.stepOneLayout = Utils.findRequiredViewAsType(source, R.id.stepOneLayout, "field 'stepOneLayout'", LinearLayout.class);
    // The postcode row is display-only: no listener on the field, the row or the arrow.
    target.postcodeTv = Utils.findRequiredViewAsType(source, R.id.postcode_tv, "field 'postcodeTv'", TextView.class);
    target.postcodeArrow = Utils.findRequiredViewAsType(source, R.id.postcode_arrow, "field 'postcodeArrow'", ImageView.class);
    target.postcode = Utils.findRequiredViewAsType(source, R.id.postcode, "field 'postcode'", EditText.class);
    target.postcodeLayout = Utils.findRequiredViewAsType(source, R.id.postcode_layout, "field 'postcodeLayout'", ConstraintLayout.class);
    target.servicePlaceTv = Utils.findRequiredViewAsType(source, R.id.service_place_tv, "field 'servicePlaceTv'", TextView.class);
    target.servicePlaceArrow = Utils.findRequiredViewAsType(source, R.id.service_place_arrow, "field 'servicePlaceArrow'", ImageView.class);
    // Service place is the last clickable value and row pair; both are kept for unbind like the
    // others.
    view = Utils.findRequiredView(source, R.id.service_place, "field 'servicePlace' and method 'onViewClicked'");
    target.servicePlace = Utils.castView(view, R.id.service_place, "field 'servicePlace'", TextView.class);
    servicePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last listener installed; its private field is also the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.service_place_layout, "field 'servicePlaceLayout' and method 'onViewClicked'");
    target.servicePlaceLayout = Utils.castView(view, R.id.service_place_layout, "field 'servicePlaceLayout'", ConstraintLayout.class);
    servicePlaceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // stepTwoLayout is bound last, so if any earlier required lookup throws, this field and the
    // later ones remain unset on the fragment.
    target.stepTwoLayout = Utils.findRequiredViewAsType(source, R.id.stepTwoLayout, "field 'stepTwoLayout'", LinearLayout.class);
  }

  /**
   * Releases everything the constructor set up, in three phases: mark this binding as used up,
   * null every view field on the fragment, then remove each click listener and drop the private
   * references. Calling it twice throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // The fragment is read into a local first, because the next steps clear this.target yet still
    // need the fragment to null its fields.
    MineDetailFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast here and none of the
    // later null dereferences on the cleared private fields are reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before any other work, so even if a later step throws, a retry
    // reports the bindings as cleared and does not run halfway again.
    this.target = null;

    // Every field the constructor assigned on the fragment is set back to null, including
    // display-only ones, so after unbind the fragment holds no view from this layout.
    target.fakeStatusBar = null;
    target.topLayer = null;
    target.backIv = null;
    target.iconTv = null;
    target.iconArrow = null;
    target.iconIv = null;
    target.iconLayout = null;
    target.nameTv = null;
    target.nameArrow = null;
    target.name = null;
    target.nameLayout = null;
    target.identityTypeTv = null;
    target.identityTypeArrow = null;
    target.identityType = null;
    target.identityTypeLayout = null;
    target.identityValueTv = null;
    target.identityValueArrow = null;
    target.identityValue = null;
    target.identityValueLayout = null;
    target.idcardFront = null;
    target.idcardBack = null;
    target.idcardHint = null;
    target.idcardLayout = null;
    target.sexTv = null;
    target.sexArrow = null;
    target.sex = null;
    target.sexLayout = null;
    target.birthdayTv = null;
    target.birthdayArrow = null;
    target.birthday = null;
    target.birthdayLayout = null;
    target.originTv = null;
    target.originArrow = null;
    target.origin = null;
    target.originLayout = null;
    target.mailTv = null;
    target.mailArrow = null;
    target.mail = null;
    target.mailLayout = null;
    target.phoneTv = null;
    target.phoneArrow = null;
    target.phone = null;
    target.phoneLayout = null;
    target.qqTv = null;
    target.qqArrow = null;
    target.qq = null;
    target.qqLayout = null;
    target.weiboTv = null;
    target.weiboArrow = null;
    target.weibo = null;
    target.weiboLayout = null;
    target.addressTv = null;
    target.addressArrow = null;
    target.address = null;
    target.addressLayout = null;
    target.nationTv = null;
    target.nationArrow = null;
    target.nation = null;
    target.nationLayout = null;
    target.placeTv = null;
    target.placeArrow = null;
    target.place = null;
    target.placeLayout = null;
    target.politicalTv = null;
    target.politicalArrow = null;
    target.political = null;
    target.politicalLayout = null;
    target.employmentTv = null;
    target.employmentArrow = null;
    target.employment = null;
    target.employmentLayout = null;
    target.educationTv = null;
    target.educationArrow = null;
    target.education = null;
    target.educationLayout = null;
    target.homeTv = null;
    target.homeArrow = null;
    target.home = null;
    target.homeLayout = null;
    target.serviceCategoryTv = null;
    target.serviceCategoryArrow = null;
    target.serviceCategory = null;
    target.serviceCategoryLayout = null;
    target.serviceScopeTv = null;
    target.serviceScopeArrow = null;
    target.serviceScope = null;
    target.serviceScopeLayout = null;
    target.descTv = null;
    target.descArrow = null;
    target.desc = null;
    target.descLayout = null;
    target.btn = null;
    target.contentLayer = null;
    target.rootLayout = null;
    target.mobileTv = null;
    target.mobileArrow = null;
    target.mobile = null;
    target.mobileLayout = null;
    target.countryTv = null;
    target.countryArrow = null;
    target.country = null;
    target.countryLayout = null;
    target.nextBtn = null;
    target.stepOneLayout = null;
    target.postcodeTv = null;
    target.postcodeArrow = null;
    target.postcode = null;
    target.postcodeLayout = null;
    target.servicePlaceTv = null;
    target.servicePlaceArrow = null;
    target.servicePlace = null;
    target.servicePlaceLayout = null;
    // stepTwoLayout is the last fragment field nulled, which matches the order of binding; a field
    // added to the constructor needs a matching line in this list.
    target.stepTwoLayout = null;

    // Each listener is an anonymous object that captures the fragment, so a view left with it
    // would still refer to the fragment. Passing null removes it before the private reference is
    // dropped.
    iconLayoutView.setOnClickListener(null);
    // The private reference is dropped only after its listener is removed; doing it in the other
    // order would leave no way to reach the view.
    iconLayoutView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    identityValueView.setOnClickListener(null);
    identityValueView = null;
    identityValueLayoutView.setOnClickListener(null);
    identityValueLayoutView = null;
    idcardFrontView.setOnClickListener(null);
    idcardFrontView = null;
    idcardBackView.setOnClickListener(null);
    idcardBackView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    originView.setOnClickListener(null);
    originView = null;
    originLayoutView.setOnClickListener(null);
    originLayoutView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    mailLayoutView.setOnClickListener(null);
    mailLayoutView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqLayoutView.setOnClickListener(null);
    qqLayoutView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    weiboLayoutView.setOnClickListener(null);
    weiboLayoutView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    nationView.setOnClickListener(null);
    nationView = null;
    nationLayoutView.setOnClickListener(null);
    nationLayoutView = null;
    placeView.setOnClickListener(null);
    placeView = null;
    placeLayoutView.setOnClickListener(null);
    placeLayoutView = null;
    politicalView.setOnClickListener(null);
    politicalView = null;
    politicalLayoutView.setOnClickListener(null);
    politicalLayoutView = null;
    employmentView.setOnClickListener(null);
    employmentView = null;
    employmentLayoutView.setOnClickListener(null);
    employmentLayoutView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    educationLayoutView.setOnClickListener(null);
    educationLayoutView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    serviceCategoryView.setOnClickListener(null);
    serviceCategoryView = null;
    serviceCategoryLayoutView.setOnClickListener(null);
    serviceCategoryLayoutView = null;
    serviceScopeView.setOnClickListener(null);
    serviceScopeView = null;
    serviceScopeLayoutView.setOnClickListener(null);
    serviceScopeLayoutView = null;
    descView.setOnClickListener(null);
    descView = null;
    descLayoutView.setOnClickListener(null);
    descLayoutView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    // nextBtn's listener is removed along with btn's, so neither button can call onViewClicked on
    // a fragment whose fields are now null.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    servicePlaceView.setOnClickListener(null);
    servicePlaceView = null;
    // The last listener removed, for the service place row. After this, nothing in this object
    // refers to any view or to the fragment.
    servicePlaceLayoutView.setOnClickListener(null);
    servicePlaceLayoutView = null;
  }
}
