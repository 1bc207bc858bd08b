/*
 * Binds one grid cell per menu entry: it picks the cell's icon and badges from the entry's numeric
 * code, and sends a tap to a screen, an event or a dialog. The three ints given to the constructor
 * stay fixed for the adapter's life, while the click handler reads App's status values at the
 * moment of the tap. Binding a code-1 entry while either verification flag is 1 sets isOpen, and a
 * later tap on code 1 reads it. Both dialogs are built on first use and reused after that.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.NewMenu;
import com.valvator.doctor.event.CoustomServiceEvent;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.patients.GroupMessageActivity;
import com.valvator.doctor.patients.PatientManageActivity;
import com.valvator.doctor.school.MailListActivity;
import com.valvator.doctor.school.ReferralActivity;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.work.activity.AppointmentActivity;
import com.valvator.doctor.work.activity.MyPrescriptionActivity;
import com.valvator.doctor.work.activity.MyPrescriptionCheckActivity;
import com.valvator.doctor.work.activity.MyServiceGroupActivity;
import com.valvator.doctor.work.activity.OutpatientFollowUpActivity;
import com.valvator.doctor.work.activity.PatientConsulActivity;
import com.valvator.doctor.work.activity.PatientSchedulingActivity;
import com.valvator.doctor.work.activity.ReferralApplyActivity;
import com.valvator.doctor.work.activity.SchoolActivity;
import com.valvator.doctor.work.activity.ServiceSettingActivity;
import com.valvator.doctor.work.activity.View3dServiceActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkMenuAdpter extends BaseAdapter<NewMenu.MenuList> {

    /**
     * Copied once from the constructor and read only in convert. Neither this field nor the two
     * below has a setter, so new values need a new adapter.
     */
    private int imOnlineVerfy;
    private int onlineVerfy;
    private int unread;
    /**
     * Shared by every cell of this adapter. It starts false, becomes true when a code-1 cell is
     * bound with either verification flag at 1, and is read when a code-1 cell is tapped.
     */
    boolean isOpen = false;
    /**
     * Both dialogs are created lazily by the show methods below and kept, so repeated taps reuse
     * one instance of each instead of building new ones.
     */
    private CommonDialog commonDialog = null;
    private CommonDialog identyDialog = null;

    /**
     * Hands the cell layout and the entry list to the base adapter, which calls convert for each
     * entry.
     */
    public WorkMenuAdpter(Context context, List<NewMenu.MenuList> list, int imOnlineVerfy, int onlineVerfy, int unread) {
        super(context, R.layout.item_work_menu, list);
        this.imOnlineVerfy = imOnlineVerfy;
        this.onlineVerfy = onlineVerfy;
        this.unread = unread;
    }

    /**
     * Sets the tag, dot and count badge's visibility in every path, so a recycled holder carries
     * no badge over from the entry it showed before.
     */
    @Override
    protected void convert(CommonHolder holder, NewMenu.MenuList menuType, int position) {
        holder.setTextOrHide(R.id.item_work_type_txt, menuType.getName());

        // The icon depends only on the code and never on the entry's name, so an entry whose name
        // changes keeps the same icon.
        if (menuType.getCode() == 1) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_hzzx);
        } else if (menuType.getCode() == 3) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_mzyy);
        } else if (menuType.getCode() == 2) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_mzpb);
        } else if (menuType.getCode() == 5) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_hzgl);
        } else if (menuType.getCode() == 7) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_kfzs);
        } else if (menuType.getCode() == 9) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_fwsz);
        } else if (menuType.getCode() == 10) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_xxqf);
        } else if (menuType.getCode() == 6) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_djb);
        } else if (menuType.getCode() == 4) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_txl);
        } else if (menuType.getCode() == 12) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_yjzz);
        } else if (menuType.getCode() == 11) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_zxcf);
        } else if (menuType.getCode() == 14) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_sf);
        } else if (menuType.getCode() == 15) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_sflb);
        } else if (menuType.getCode() == 16) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_3d);
        } else if (menuType.getCode() == 17) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_apply);
        }else if (menuType.getCode() == 18) {
            holder.setImageResource(R.id.item_work_type_img, R.mipmap.ic_type_servicegroup);
        }

        // Decides whether the item_work_type_tag marker shows. Codes other than 1, 11 and 14
        // always hide it.
        switch (menuType.getCode()) {
            case 1://在线咨询
                // Either flag at 1 is enough. For example, imOnlineVerfy=0 and onlineVerfy=1 hides
                // the tag and sets isOpen. Both at 0 shows the tag and leaves isOpen as it was.
                if (imOnlineVerfy == 1 || onlineVerfy == 1) {
                    holder.setVisible(R.id.item_work_type_tag, false);
                    isOpen = true;
                } else {
                    holder.setVisible(R.id.item_work_type_tag, true);
                }
                break;
            // Code 14 falls through to code 11, so both follow the same CA status rule: status 0
            // or 2 hides the tag, and any other value shows it.
            case 14:
            case 11:// 在线处方
                if (App.getInstance().getCaStatus() == 0 || App.getInstance().getCaStatus() == 2) {
                    holder.setVisible(R.id.item_work_type_tag, false);
                } else {
                    holder.setVisible(R.id.item_work_type_tag, true);
                }
                break;
            default:
                holder.setVisible(R.id.item_work_type_tag, false);
                break;
        }

        // The dot appears only on the code-3 cell, and only while unread is above zero. unread=0
        // or a negative value hides it.
        if (menuType.getCode() == 3 && unread > 0) {
            holder.setVisible(R.id.item_work_type_point, true);
        }else{
            holder.setVisible(R.id.item_work_type_point, false);
        }

        // Code 15 writes its count into the badge. For example, getNum()=4 shows "4", while 0 or a
        // negative count hides the badge. Other codes always hide it.
        if (menuType.getCode() == 15 && menuType.getNum() > 0) {
            holder.setVisible(R.id.item_work_type_red, true).setTextOrHide(R.id.item_work_type_red, "" + menuType.getNum());
        } else {
            holder.setVisible(R.id.item_work_type_red, false);
        }


        // 事件
        holder.setTag(R.id.item_work_type_layout, menuType);
        // The listener reads the entry back from the view's tag instead of capturing menuType, so
        // it acts on whatever entry was last bound to this view.
        holder.setOnClickListener(R.id.item_work_type_layout, v -> {

            NewMenu.MenuList currentType = (NewMenu.MenuList) v.getTag();

            // Status is checked before isOpen. Status 1 or 3 shows the identity-verification
            // prompt and status 2 shows the under-review notice. Only other statuses reach the
            // choice between the consultation list (isOpen true) and service settings.
            if (currentType.getCode() == 1) {
                if (App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) {
                    showIdentifyDialog();
                } else if (App.getInstance().getStatus() == 2) {
                    showCommondialog();
                } else if (isOpen) {
                    PatientConsulActivity.start(mContext);
                } else {
                    ServiceSettingActivity.start(mContext);
                }
            } else if (currentType.getCode() == 3) {
                if (App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) {
                    showIdentifyDialog();
                } else if (App.getInstance().getStatus() == 2) {
                    showCommondialog();
                } else {
                    AppointmentActivity.start(mContext);
                }
            } else if (currentType.getCode() == 2) {
                if (App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) {
                    showIdentifyDialog();
                } else if (App.getInstance().getStatus() == 2) {
                    showCommondialog();
                } else {
                    PatientSchedulingActivity.start(mContext);
                }
            } else if (currentType.getCode() == 5) {
                if (App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) {
                    showIdentifyDialog();
                } else if (App.getInstance().getStatus() == 2) {
                    showCommondialog();
                } else {
                    PatientManageActivity.start(mContext);
                }
            } else if (currentType.getCode() == 7) {
                // Code 7 opens no screen here. It posts an event, and the workspace fragment
                // showing this menu contacts customer service.
                EventBus.getDefault().post(new CoustomServiceEvent());
            } else if (currentType.getCode() == 9) {
                // Codes 9 and 10 open their screens with no status check, and so do 14 through 18.
                ServiceSettingActivity.start(mContext);
            } else if (currentType.getCode() == 10) {
                GroupMessageActivity.start(mContext);
            } else if ( currentType.getCode() == 6) {
                if (App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) {
                    showIdentifyDialog();
                } else if (App.getInstance().getStatus() == 2) {
                    showCommondialog();
                } else {
                    SchoolActivity.start(mContext);
                }
            } else if ( currentType.getCode() == 4) {
                if (App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) {
                    showIdentifyDialog();
                } else if (App.getInstance().getStatus() == 2) {
                    showCommondialog();
                } else {
                    MailListActivity.start(mContext);
                }
            } else if (currentType.getCode() == 14) {
                // Code 14 shares code 11's tag rule in convert, but a tap opens the check screen
                // without reading the CA status.
                MyPrescriptionCheckActivity.start(mContext);
            } else if (currentType.getCode() == 12) {
                if (App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) {
                    showIdentifyDialog();
                } else if (App.getInstance().getStatus() == 2) {
                    showCommondialog();
                } else {
                    ReferralActivity.start(mContext);
                }
            } else if (currentType.getCode() == 11) {
                // This is the same CA status test that hides the tag in convert. If the status has
                // not changed since binding, a cell showing the tag leads to service settings
                // instead of the prescription screen.
                if (App.getInstance().getCaStatus() == 0 || App.getInstance().getCaStatus() == 2) {
                    // Passes null as the second argument, as this menu entry supplies no extra
                    // data.
                    MyPrescriptionActivity.start(mContext,null);
                } else {
                    ServiceSettingActivity.start(mContext);
                }
            } else if (currentType.getCode() == 15) {
                OutpatientFollowUpActivity.start(mContext);
            } else if (currentType.getCode() == 16) {
                View3dServiceActivity.start(mContext);
            } else if (currentType.getCode() == 17) {
                ReferralApplyActivity.start(mContext);
            } else if (currentType.getCode() == 18) {
                MyServiceGroupActivity.start(mContext);
            }
        });
    }

    /**
     * Shows the single-button under-review notice. Its one button only dismisses the dialog, and
     * later calls show the same dialog again.
     */
    private void showCommondialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(mContext);
            commonDialog.setSingle(true).setPositive("好的").setTitle("认证资料审核中").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                }
            });
        }
        commonDialog.show();
    }

    /**
     * Shows the two-button verification prompt. The negative button only dismisses it. The
     * positive button dismisses it and then opens a certificate screen.
     */
    private void showIdentifyDialog() {
        if (identyDialog == null) {
            identyDialog = new CommonDialog(mContext);
            identyDialog.setMessage("您还未进行实名认证").setPositive("实名认证").setNegtive("暂不认证").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    identyDialog.dismiss();
                    // Doctor category 8 goes to the school certificate screen, and every other
                    // category goes to the general one. The category is read at click time.
                    if (App.getDoctorCategory() == 8) {
                        SchoolCertificateActivity.start(mContext);
                    } else {
                        CertificateActivity.start(mContext);
                    }
                }

                @Override
                public void onNegtiveClick() {
                    identyDialog.dismiss();
                }
            });
        }
        identyDialog.show();
    }
}
