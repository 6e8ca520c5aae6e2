/*
 * Binds MJMyWalletActivity's ten view fields to their layout views by id and clears them again.
 * The constructor assigns each view it finds to its field, typed to that field's class. unbind
 * nulls all ten fields and drops the activity, so the binding can be cleared only once.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJMyWalletActivity_ViewBinding implements Unbinder {
  private MJMyWalletActivity target;

  public MJMyWalletActivity_ViewBinding(MJMyWalletActivity target) {
    // The decor view covers the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MJMyWalletActivity_ViewBinding(MJMyWalletActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing or its view has a different class,
    // and names the field in its message.
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tvTotalBalance, "field 'tvTotalBalance'", TextView.class);
    target.goneTotalBalance = Utils.findRequiredViewAsType(source, R.id.goneTotalBalance, "field 'goneTotalBalance'", TextView.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tvAvailableBalance, "field 'tvAvailableBalance'", TextView.class);
    target.goneAvailableBalance = Utils.findRequiredViewAsType(source, R.id.goneAvailableBalance, "field 'goneAvailableBalance'", TextView.class);
    target.tvFrozenBalance = Utils.findRequiredViewAsType(source, R.id.tvFrozenBalance, "field 'tvFrozenBalance'", TextView.class);
    target.goneFrozenBalance = Utils.findRequiredViewAsType(source, R.id.goneFrozenBalance, "field 'goneFrozenBalance'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvWithdrawal, "field 'tvWithdrawal'", TextView.class);
    target.ivSee = Utils.findRequiredViewAsType(source, R.id.ivSee, "field 'ivSee'", ImageView.class);
    target.lineWithdrawalRecord = Utils.findRequiredViewAsType(source, R.id.lineWithdrawalRecord, "field 'lineWithdrawalRecord'", LinearLayout.class);
    target.lineYhj = Utils.findRequiredViewAsType(source, R.id.lineYhj, "field 'lineYhj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MJMyWalletActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalBalance = null;
    target.goneTotalBalance = null;
    target.tvAvailableBalance = null;
    target.goneAvailableBalance = null;
    target.tvFrozenBalance = null;
    target.goneFrozenBalance = null;
    target.tvWithdrawal = null;
    target.ivSee = null;
    target.lineWithdrawalRecord = null;
    target.lineYhj = null;
  }
}
