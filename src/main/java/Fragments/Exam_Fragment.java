/*
 * Shows one exam question at a time inside ExamActivity and records the chosen option and a status
 * flag for each question through DBManager. The question, up to six options and the instructions
 * are HTML loaded into WebViews; in review mode tips and a right/wrong verdict are added. Static
 * state on ExamActivity (main_position, Gridview_typedata, isQueReview, the grid adapter and
 * toolbar views) and the list Adapter_view_ques.dataa drive everything. onCreateView restores the
 * saved position and language, and bindid wires the listeners and draws the first question through
 * call_all. Next, previous and a drawer tap each change main_position, adjust the stored flag and
 * call call_all to redraw, and call_all ends by re-reading the flag so the grid colour follows the
 * database.
 */
package Fragments;

import LorsaTo.Adapter_view_ques;

import Healper.ApplicationPreferences;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarozo.brarozo.DBManager;
import com.brarozo.brarozo.ExamActivity;
import com.brarozo.brarozo.R;

import customeView.CircularTextView;
import customeView.RecyclerItemClickListener;

/**
 * Implements View.OnClickListener so the five ExamActivity toolbar views registered in bindid
 * share one onClick, which picks the action by view id.
 */
public class Exam_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {

    public static final String EXTRA_NAME = "images";
    /**
     * Holds the instruction dialog built by instraction; each call replaces it with a new Dialog,
     * and the close icon cancels whichever instance is current.
     */
    public Dialog dialog_intraction;
    /**
     * view is the inflated exam_fragment layout that onCreateView returns and bindid searches for
     * every child view.
     */
    View view, hiddenPanel;
    ScrollView lin_swipe;
    TextView lbl_txt_marked_review;
    /**
     * Selects the text set: true loads the getters ending in h (getQueh, getAns1h,
     * getQue_instration_h, getHindi_tip) and false loads the plain getters and getEnglish_tip. It
     * keeps its default of true when the paper language string marks neither entry "True".
     */
    boolean lang_ch = true;
    /**
     * Shared by every method here and reassigned to a fresh DBManager before most reads and
     * writes, each of which is bracketed by open and close.
     */
    private DBManager dbManager;
    TextView lbl_txt_answer_right_wrong;
    /**
     * Lettered circles for options A to F. Their click handlers hold all answer logic, and touches
     * on the matching WebView are forwarded to them.
     */
    CircularTextView txt_ans1_c = null, txt_ans2_c = null, txt_ans3_c = null,
            txt_ans4_c = null, txt_ans5_c = null, txt_ans6_c = null;
    /**
     * flag_ansN is true only for the option selected in this fragment since the last navigation.
     * It decides whether a tap on that circle selects the option or clears the answer, and it is
     * not rebuilt from the stored answer when a question is redrawn.
     */
    boolean flag_ans1 = false, flag_ans2 = false, flag_ans3 = false,
            flag_ans4 = false, flag_ans5 = false, flag_ans6 = false;
    View view_ans1 = null, view_ans2 = null, view_ans3 = null, view_ans4 = null,
            view_ans5 = null, view_ans6 = null;
    TextView txt_ans_r;
    /**
     * txt_que shows the question, txt_ans1 to txt_ans6 show options A to F and web_preview shows
     * the review tip, all loaded as HTML strings.
     */
    WebView txt_que = null, txt_ans1 = null, txt_ans2 = null, txt_ans3 = null,
            txt_ans4 = null, txt_ans5 = null, txt_ans6 = null, web_preview = null;
    WebView web_instraction_less = null;
    WebView web_instraction = null;
    /**
     * Row containers for options A to F. The chosen row gets blue_dark_layout_circular and the
     * other rows that are shown get blue_layout_linear.
     */
    LinearLayout lin_1, lin_2, lin_3, lin_4, lin_5, lin_6;
    /**
     * Set to true by call_all when option N has text in the current language. call_all clears
     * them before each question, so a row is only flagged while its option is shown.
     */
    boolean lin_1_flag = false, lin_2_flag = false, lin_3_flag = false, lin_4_flag = false, lin_5_flag = false, lin_6_flag = false;
    TextView txt_btn_instruction, txt_btn_video, myTextView_bold2, lbl_txt_instruction;
    private int progressStatus = 0;
    int sizepage, lastPage;

    /**
     * Reads the saved position and paper language from the database, binds the views, and adds the
     * drawer listener that jumps to a tapped question.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.exam_fragment, null);
        try {
            dbManager = new DBManager(getActivity());
            dbManager.open();
            // The position must be restored before bindid runs, because bindid ends with call_all,
            // which draws whatever main_position holds. If getPosValue returns text that is not a
            // number, parseInt throws, the catch below prints it, and main_position keeps its
            // previous static value.
            ExamActivity.main_position = Integer.parseInt(dbManager.getPosValue(Dynamic_Home_MainFragment.STR_DB_NAME));
            // getPaperLanguage yields a comma-separated pair. Each entry is compared with "True"
            // exactly, so "true" in lower case counts as not set.
            String[] chck_lang = dbManager.getPaperLanguage().split(",");
            dbManager.close();
            // Example: "True,True" keeps lang_ch true and labels the toggle "ENGLISH".
            // "True,False" keeps lang_ch true with an empty label, and "False,True" sets lang_ch
            // false with an empty label. "False,False" matches no branch, so lang_ch stays true
            // and the label is untouched.
            if (chck_lang[0].equals("True") && chck_lang[1].equals("True")) {
                lang_ch = true;
                ExamActivity.txt_lang.setText("ENGLISH");
            } else if (chck_lang[0].equals("True")) {
                lang_ch = true;
                ExamActivity.txt_lang.setText("");
            } else if (chck_lang[1].equals("True")) {
                lang_ch = false;
                ExamActivity.txt_lang.setText("");
            }
            // In review mode the exam timer is stopped as soon as the fragment builds its view, so
            // time does not keep running while answers are only being viewed.
            if (ExamActivity.isQueReview) {
                ExamActivity.countDownTimer.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binds views and listeners and draws the current question; bindid relies on main_position
        // and lang_ch already being set above.
        bindid(view);

        sizepage = ExamActivity.Gridview_typedata.size();
        // slide up side manu start
        ExamActivity.recycler_view_ques.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ExamActivity.slide_me_exam.toggleRightDrawer();
                        ExamActivity.main_position = position;
                        // Clearing every per-option toggle means the first tap on any option of
                        // the new question selects it instead of clearing an answer.
                        flag_ans1 = false;
                        flag_ans2 = false;
                        flag_ans3 = false;
                        flag_ans4 = false;
                        flag_ans5 = false;
                        flag_ans6 = false;
                        // Reads the stored flag of the target question so that a question opened
                        // for the first time can be marked as visited before it is drawn.
                        int fla_l = dbManager.get_flag(ExamActivity.Gridview_typedata
                                .get(ExamActivity.main_position).getId());
                        // Flags 4, 0, 2 and 9 set the grid colour to 2 and write flag "2". For
                        // example, a question with flag 9 tapped in the drawer is stored as 2, and
                        // a second visit leaves it at 2.
                        if (fla_l == 4 || fla_l == 0 || fla_l == 2
                                || fla_l == 9) {

                            Adapter_view_ques.dataa.get(ExamActivity.main_position)
                                    .setCheck_color_id(2);
                            ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                                    ExamActivity.main_position,
                                    Adapter_view_ques.dataa.size());
                            dbManager = new DBManager(getActivity());
                            dbManager.open();
                            // Review mode only changes the on-screen colour and never writes
                            // flags, so a submitted paper's stored state is not changed by
                            // browsing it.
                            if (!ExamActivity.isQueReview)
                                dbManager.update_flag(ExamActivity.Gridview_typedata
                                        .get(ExamActivity.main_position).getId(), "2");
                            dbManager.close();
                        }
                        // Redraws the question at the new main_position, including the answer
                        // rings and the colour taken from the flag.
                        call_all();
                    }
                })

        );
        return view;

    }

    /**
     * Looks up every view in v, registers the toolbar, option and clear listeners, applies WebView
     * settings, and draws the first question through call_all.
     */
    private void bindid(View v) {
        //top layout and button
        lin_swipe = (ScrollView) v.findViewById(R.id.lin_swipe);
        // These toolbar views belong to ExamActivity, not to this layout, so registering them here
        // routes their clicks to this fragment's onClick.
        ExamActivity.img_review_lt.setOnClickListener(this);
        ExamActivity.img_pause.setOnClickListener(this);
        ExamActivity.txt_lang.setOnClickListener(this);
        ExamActivity.img_next.setOnClickListener(this);
        ExamActivity.img_prev.setOnClickListener(this);
        lbl_txt_marked_review = (TextView) v.findViewById(R.id.lbl_txt_marked_review);
        txt_que = (WebView) v.findViewById(R.id.txt_que);
        txt_ans1 = (WebView) v.findViewById(R.id.txt_ans1);
        txt_ans2 = (WebView) v.findViewById(R.id.txt_ans2);
        txt_ans3 = (WebView) v.findViewById(R.id.txt_ans3);
        txt_ans4 = (WebView) v.findViewById(R.id.txt_ans4);
        txt_ans5 = (WebView) v.findViewById(R.id.txt_ans5);
        txt_ans6 = (WebView) v.findViewById(R.id.txt_ans6);
        web_preview = (WebView) v.findViewById(R.id.web_preview);
        myTextView_bold2 = (TextView) v.findViewById(R.id.myTextView_bold2);
        txt_btn_video = (TextView) v.findViewById(R.id.txt_btn_video);
        txt_btn_instruction = (TextView) v.findViewById(R.id.txt_btn_instruction);
        lbl_txt_instruction = (TextView) v.findViewById(R.id.lbl_txt_instruction);
        //instructool layout and id
        web_instraction_less = (WebView) v.findViewById(R.id.web_instraction_less);
        web_instraction = (WebView) v.findViewById(R.id.web_instraction);

        //linear
        lin_1 = (LinearLayout) v.findViewById(R.id.lin_1);
        lin_2 = (LinearLayout) v.findViewById(R.id.lin_2);
        lin_3 = (LinearLayout) v.findViewById(R.id.lin_3);
        lin_4 = (LinearLayout) v.findViewById(R.id.lin_4);
        lin_5 = (LinearLayout) v.findViewById(R.id.lin_5);
        lin_6 = (LinearLayout) v.findViewById(R.id.lin_6);
        //instructool click llisterner
        txt_btn_instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (web_instraction.getVisibility() == View.VISIBLE) {
                    web_instraction_less.setVisibility(View.VISIBLE);
                    web_instraction.setVisibility(View.GONE);
                    txt_btn_instruction.setText("View more");
                } else if (web_instraction.getVisibility() == View.GONE) {
                    web_instraction_less.setVisibility(View.GONE);
                    web_instraction.setVisibility(View.VISIBLE);
                    txt_btn_instruction.setText("View less");
                }
            }
        });
        txt_que.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        txt_ans1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        txt_ans2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        txt_ans3.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        txt_ans4.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        txt_ans5.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        txt_ans6.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_preview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        txt_que.setHorizontalScrollBarEnabled(false);
        // Long presses are disabled and consumed on every content WebView, which keeps text
        // selection and the context menu from opening over the question or options.
        txt_que.setLongClickable(false);
        txt_ans1.setLongClickable(false);
        txt_ans2.setLongClickable(false);
        txt_ans3.setLongClickable(false);
        txt_ans4.setLongClickable(false);
        txt_ans5.setLongClickable(false);
        txt_ans6.setLongClickable(false);

        web_preview.setLongClickable(false);
        // Returning true marks the long press as handled, so the WebView's own long-press
        // behaviour does not run.
        txt_que.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        txt_ans1.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        txt_ans2.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        txt_ans3.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        txt_ans4.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        txt_ans5.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        txt_ans6.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });

        web_preview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        txt_btn_video.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Hardware layers are used from API 19 and software layers below that. The same choice
        // applies to the question, the six options and the preview.
        if (Build.VERSION.SDK_INT >= 19) {
            txt_que.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            txt_ans1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            txt_ans2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            txt_ans3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            txt_ans4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            txt_ans5.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            txt_ans6.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            web_preview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            txt_que.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            txt_ans1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            txt_ans2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            txt_ans3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            txt_ans4.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            txt_ans5.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            txt_ans6.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            web_preview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        txt_ans_r = (TextView) v.findViewById(R.id.txt_ans_r);
        txt_ans1_c = (CircularTextView) v.findViewById(R.id.txt_ans1_c);
        txt_ans2_c = (CircularTextView) v.findViewById(R.id.txt_ans2_c);
        txt_ans3_c = (CircularTextView) v.findViewById(R.id.txt_ans3_c);
        txt_ans4_c = (CircularTextView) v.findViewById(R.id.txt_ans4_c);
        txt_ans5_c = (CircularTextView) v.findViewById(R.id.txt_ans5_c);
        txt_ans6_c = (CircularTextView) v.findViewById(R.id.txt_ans6_c);

        lbl_txt_answer_right_wrong = (TextView) v.findViewById(R.id.lbl_txt_answer_right_wrong);

        view_ans1 = v.findViewById(R.id.view_ans1);
        view_ans2 = v.findViewById(R.id.view_ans2);
        view_ans3 = v.findViewById(R.id.view_ans3);
        view_ans4 = v.findViewById(R.id.view_ans4);
        view_ans5 = v.findViewById(R.id.view_ans5);
        view_ans6 = v.findViewById(R.id.view_ans6);

        // The first draw happens here, after all circles, rows and labels are bound, because
        // call_all touches each of them and would fail on a view that is not yet looked up.
        call_all();

        // A touch that ends on the option text is forwarded as a click on the matching circle.
        // Returning false lets the WebView still receive the event, so scrolling inside it keeps
        // working.
        txt_ans1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    txt_ans1_c.performClick();
                return false;
            }
        });
        txt_ans2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    txt_ans2_c.performClick();
                return false;
            }
        });
        txt_ans3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    txt_ans3_c.performClick();
                return false;
            }
        });
        txt_ans4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    txt_ans4_c.performClick();
                return false;
            }
        });
        txt_ans5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    txt_ans5_c.performClick();
                return false;
            }
        });
        txt_ans6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    txt_ans6_c.performClick();
                return false;
            }
        });

        // Answer
        txt_ans1_c.setOnClickListener(new View.OnClickListener() {

            // Option A handler. The sibling handlers for B to F follow the same steps with their
            // own letter, circle, row and flag.
            @Override
            public void onClick(View v) {
                // In review mode taps on options are ignored, so a submitted answer can only be
                // looked at.
                if (!ExamActivity.isQueReview) {
                    // A first tap selects A; a tap while flag_ans1 is true takes the else branch
                    // and clears the answer instead.
                    if (!flag_ans1) {
                        // Colour 1 is the grid colour for an answered question. Both the adapter
                        // item and the refreshed grid rows from the current position show it at
                        // once.
                        Adapter_view_ques.dataa.get(ExamActivity.main_position)
                                .setCheck_color_id(1);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                                ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());
                        // Only the A circle gets ring_ansard; the other five go back to ring_two,
                        // so at most one option looks chosen.
                        txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));

                        txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));


                        // The chosen row gets the dark background and its WebView gets que_transp,
                        // so the dark row shows around the option text.
                        lin_1.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                        txt_ans1.setBackgroundColor(getResources().getColor(R.color.que_transp));

                        // Only rows whose option is shown for this question are repainted. Hidden
                        // rows keep their background, since lin_N_flag stays false for them.
                        if (lin_2_flag) {
                            lin_2.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_3_flag) {
                            lin_3.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_4_flag) {
                            lin_4.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_5_flag) {
                            lin_5.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_6_flag) {
                            lin_6.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }

                        // The other option WebViews go back to white in case one of them had been
                        // the previous choice.
                        txt_ans2.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans3.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans4.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans5.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans6.setBackgroundColor(getResources().getColor(R.color.white));

                        // Stores the letter "A" with flag "1" for this question's id. A new
                        // DBManager is opened for the write and closed right after it.
                        dbManager = new DBManager(getActivity());
                        dbManager.open();
                        dbManager.update_ans_flag(
                                ExamActivity.Gridview_typedata
                                        .get(ExamActivity.main_position).getId(), "A",
                                "1");
                        dbManager.close();
                        // The in-memory answer is updated too, because call_all reads getUser_ans
                        // from Gridview_typedata rather than from the database when redrawing.
                        ExamActivity.Gridview_typedata.get(ExamActivity.main_position).setUser_ans("A");
                        // Only flag_ans1 is set, so a second tap on A clears the answer and a tap
                        // on any other option switches to it.
                        flag_ans1 = true;
                        flag_ans2 = false;
                        flag_ans3 = false;
                        flag_ans4 = false;
                        flag_ans5 = false;
                        flag_ans6 = false;
                    } else {
                        // The toggle is reset before delegating to the clear button, whose handler
                        // resets all six toggles, erases the stored answer and repaints the
                        // circles.
                        flag_ans1 = false;
                        ExamActivity.txt_clear_ans.performClick();
                    }
                }
            }
        });
        // Clears the answer for the current question: it resets every circle and row, stores no
        // answer (NULL) with flag "2", and sets the grid colour to 2 (visited, unanswered).
        ExamActivity.txt_clear_ans.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!ExamActivity.isQueReview) {
                    // The stored flag is read first; the update below stores flag "2" together
                    // with a null answer.
                    int fla_l = dbManager.get_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId());
                    if (fla_l != 4 || fla_l != 0 || fla_l != 2) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(2);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());

                        // Every circle goes back to ring_two because no option remains chosen
                        // after a clear.
                        txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));


                        // Rows are repainted only when their option is shown, which matches how
                        // call_all leaves hidden rows.
                        if (lin_1_flag) {
                            lin_1.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_2_flag) {
                            lin_2.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_3_flag) {
                            lin_3.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_4_flag) {
                            lin_4.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_5_flag) {
                            lin_5.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_6_flag) {
                            lin_6.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }

                        txt_ans1.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans2.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans3.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans4.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans5.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans6.setBackgroundColor(getResources().getColor(R.color.white));

                        dbManager = new DBManager(getActivity());
                        dbManager.open();
                        // A null answer is written with flag "2", which call_all later maps to
                        // grid colour 2 and a hidden marked-for-review label.
                        dbManager.update_ans_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(),
                                null,
                                "2");
                        dbManager.close();
                        // The in-memory answer becomes an empty string, which call_all treats as
                        // no answer and draws with every circle in ring_two.
                        ExamActivity.Gridview_typedata.get(ExamActivity.main_position).setUser_ans("");
                        flag_ans1 = false;
                        flag_ans2 = false;
                        flag_ans3 = false;
                        flag_ans4 = false;
                        flag_ans5 = false;
                        flag_ans6 = false;
                    }
                }
            }
        });

        // ANswer
        txt_ans2_c.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Option B handler: the same select-or-clear steps as A, with B's circle, row
                // lin_2 and flag_ans2.
                if (!ExamActivity.isQueReview) {
                    // With flag_ans2 false the tap stores "B"; with it true the answer is cleared
                    // through txt_clear_ans.
                    if (!flag_ans2) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(1);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());

                        // A is reset to ring_two before B is marked, so switching from A to B
                        // leaves only B ringed.
                        txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                        lin_2.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                        txt_ans2.setBackgroundColor(getResources().getColor(R.color.que_transp));

                        // Rows for A and C to F get the plain background only where their option
                        // is shown for this question.
                        if (lin_1_flag) {
                            lin_1.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_3_flag) {
                            lin_3.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_4_flag) {
                            lin_4.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_5_flag) {
                            lin_5.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_6_flag) {
                            lin_6.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }

                        txt_ans1.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans3.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans4.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans5.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans6.setBackgroundColor(getResources().getColor(R.color.white));

                        dbManager = new DBManager(getActivity());
                        dbManager.open();
                        // Writes answer "B" and flag "1". Example: switching from A to B
                        // overwrites the stored "A" with "B" and leaves the flag at "1".
                        dbManager.update_ans_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(),
                                "B",
                                "1");
                        dbManager.close();
                        ExamActivity.Gridview_typedata.get(ExamActivity.main_position).setUser_ans("B");
                        // After this only flag_ans2 is true, so the next tap on B clears the
                        // answer.
                        flag_ans1 = false;
                        flag_ans2 = true;
                        flag_ans3 = false;
                        flag_ans4 = false;
                        flag_ans5 = false;
                        flag_ans6 = false;
                    } else {
                        flag_ans2 = false;
                        ExamActivity.txt_clear_ans.performClick();
                    }
                }
            }
        });

        // ANswer
        txt_ans3_c.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Option C handler: same flow, with C's circle, row lin_3 and flag_ans3.
                if (!ExamActivity.isQueReview) {
                    if (!flag_ans3) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(1);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());

                        // C is ringed and its row darkened first; the other circles are reset
                        // further down.
                        txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        lin_3.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                        txt_ans3.setBackgroundColor(getResources().getColor(R.color.que_transp));

                        // Repaints the other shown rows with the plain background; rows whose
                        // option is hidden are left as they are.
                        if (lin_1_flag) {
                            lin_1.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_2_flag) {
                            lin_2.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_4_flag) {
                            lin_4.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_5_flag) {
                            lin_5.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_6_flag) {
                            lin_6.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }

                        txt_ans1.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans2.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans4.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans5.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans6.setBackgroundColor(getResources().getColor(R.color.white));

                        txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                        dbManager = new DBManager(getActivity());
                        dbManager.open();
                        // Stores "C" with flag "1" for the current question id.
                        dbManager.update_ans_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(),
                                "C",
                                "1");
                        dbManager.close();
                        // Keeps the in-memory answer in step with the database so call_all
                        // restores the C highlight on a later redraw.
                        ExamActivity.Gridview_typedata.get(ExamActivity.main_position).setUser_ans("C");
                        flag_ans1 = false;
                        flag_ans2 = false;
                        flag_ans3 = true;
                        flag_ans4 = false;
                        flag_ans5 = false;
                        flag_ans6 = false;
                    } else {
                        // A second tap on C resets its toggle and hands over to the clear handler.
                        flag_ans3 = false;
                        ExamActivity.txt_clear_ans.performClick();
                    }
                }
            }
        });

        // ANswer
        txt_ans4_c.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Option D handler: same flow, with D's circle, row lin_4 and flag_ans4.
                if (!ExamActivity.isQueReview) {
                    if (!flag_ans4) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(1);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());

                        // The other circles are reset before D gets ring_ansard, so only D is
                        // drawn as chosen.
                        txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                        txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        lin_4.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                        txt_ans4.setBackgroundColor(getResources().getColor(R.color.que_transp));


                        // Other shown rows are repainted with blue_layout_linear; lin_4 keeps the
                        // dark background set above.
                        if (lin_1_flag) {
                            lin_1.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_2_flag) {
                            lin_2.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_3_flag) {
                            lin_3.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_5_flag) {
                            lin_5.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_6_flag) {
                            lin_6.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }

                        txt_ans1.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans2.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans3.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans5.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans6.setBackgroundColor(getResources().getColor(R.color.white));

                        dbManager = new DBManager(getActivity());
                        dbManager.open();
                        // Stores "D" with flag "1" for the current question id.
                        dbManager.update_ans_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(),
                                "D",
                                "1");
                        dbManager.close();
                        ExamActivity.Gridview_typedata.get(ExamActivity.main_position).setUser_ans("D");
                        flag_ans1 = false;
                        flag_ans2 = false;
                        flag_ans3 = false;
                        // Only flag_ans4 stays true, so a repeated tap on D clears the answer.
                        flag_ans4 = true;
                        flag_ans5 = false;
                        flag_ans6 = false;
                    } else {
                        flag_ans4 = false;
                        ExamActivity.txt_clear_ans.performClick();
                    }
                }
            }
        });

        // ANswer
        txt_ans5_c.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Option E handler: same flow, with E's circle, row lin_5 and flag_ans5.
                if (!ExamActivity.isQueReview) {
                    if (!flag_ans5) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(1);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());
                        txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                        // E's circle is ringed and its row darkened, with the option text
                        // background set to que_transp.
                        txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        lin_5.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                        txt_ans5.setBackgroundColor(getResources().getColor(R.color.que_transp));

                        // Rows for A to D and F are repainted only if their option is shown for
                        // this question.
                        if (lin_1_flag) {
                            lin_1.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_2_flag) {
                            lin_2.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_3_flag) {
                            lin_3.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_4_flag) {
                            lin_4.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_6_flag) {
                            lin_6.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }

                        txt_ans1.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans2.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans3.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans4.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans6.setBackgroundColor(getResources().getColor(R.color.white));

                        dbManager = new DBManager(getActivity());
                        dbManager.open();
                        // Stores "E" with flag "1"; a later redraw restores the highlight from the
                        // in-memory answer set just after.
                        dbManager.update_ans_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(),
                                "E",
                                "1");
                        dbManager.close();
                        ExamActivity.Gridview_typedata.get(ExamActivity.main_position).setUser_ans("E");
                        flag_ans1 = false;
                        flag_ans2 = false;
                        flag_ans3 = false;
                        flag_ans4 = false;
                        flag_ans5 = true;
                        flag_ans6 = false;
                    } else {
                        // A second tap on E clears the answer through the clear handler.
                        flag_ans5 = false;
                        ExamActivity.txt_clear_ans.performClick();
                    }
                }
            }
        });

        // ANswer
        txt_ans6_c.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Option F handler: same flow, with F's circle, row lin_6 and flag_ans6.
                if (!ExamActivity.isQueReview) {
                    if (!flag_ans6) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(1);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());
                        txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                        txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                        // F's circle is ringed and lin_6 darkened after the other circles are
                        // reset to ring_two.
                        txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        lin_6.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                        txt_ans6.setBackgroundColor(getResources().getColor(R.color.que_transp));

                        // Shown rows for A to E go back to the plain background; hidden ones are
                        // not touched.
                        if (lin_1_flag) {
                            lin_1.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_2_flag) {
                            lin_2.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_3_flag) {
                            lin_3.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_4_flag) {
                            lin_4.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }
                        if (lin_5_flag) {
                            lin_5.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                        }

                        txt_ans1.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans2.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans3.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans4.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_ans5.setBackgroundColor(getResources().getColor(R.color.white));

                        dbManager = new DBManager(getActivity());
                        dbManager.open();
                        // Stores "F" with flag "1" for the current question id.
                        dbManager.update_ans_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(), "F",
                                "1");
                        dbManager.close();
                        ExamActivity.Gridview_typedata.get(ExamActivity.main_position).setUser_ans("F");
                        flag_ans1 = false;
                        flag_ans2 = false;
                        flag_ans3 = false;
                        flag_ans4 = false;
                        flag_ans5 = false;
                        flag_ans6 = true;
                    } else {
                        // A second tap on F resets its toggle and clears the answer.
                        flag_ans6 = false;
                        ExamActivity.txt_clear_ans.performClick();
                    }
                }
            }
        });

    }

    /**
     * Redraws the question at ExamActivity.main_position from Gridview_typedata. It resets the
     * view, loads text for the current language, shows only options with text, restores the stored
     * answer, adds the review verdict, syncs the grid colour with the database flag and updates
     * the counter.
     */
    public void call_all() {
        // The progress dialog is shown and dismissed on the same thread within this call, so it
        // only covers the time this method takes.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();

        // The right/wrong label is hidden on each redraw and shown again only by the review block
        // below.
        lbl_txt_answer_right_wrong.setVisibility(View.GONE);
        // Each new question starts scrolled to the top.
        lin_swipe.smoothScrollTo(0, 0);

        try {

            // Instructions start collapsed on each redraw, matching the "View more" text of the
            // toggle button.
            web_instraction_less.setVisibility(View.VISIBLE);
            web_instraction.setVisibility(View.GONE);
            txt_btn_instruction.setText("View more");

            // Previous is disabled on the first question. Next is not changed here; onClick checks
            // its range instead.
            if (ExamActivity.main_position > 0) {
                ExamActivity.img_prev.setEnabled(true);
            } else {
                ExamActivity.img_prev.setEnabled(false);
            }

            if (lang_ch) {
                // An empty instruction string hides the short instruction view, its toggle button
                // and its label. A null string would throw in equals and jump to the outer catch,
                // skipping the rest of the redraw.
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue_instration_h().equals("")) {
                    web_instraction_less.setVisibility(View.GONE);
                    txt_btn_instruction.setVisibility(View.GONE);
                    lbl_txt_instruction.setVisibility(View.GONE);
                } else {
                    web_instraction_less.setVisibility(View.VISIBLE);
                    txt_btn_instruction.setVisibility(View.VISIBLE);
                    lbl_txt_instruction.setVisibility(View.VISIBLE);
                }
                // Both instruction views get the same HTML; the toggle only decides which of them
                // is visible.
                web_instraction_less.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue_instration_h(), "text/html", "UTF-8", "");
                web_instraction.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue_instration_h(), "text/html", "UTF-8", "");
            } else {
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue_instration_e().equals("")) {
                    web_instraction_less.setVisibility(View.GONE);
                    txt_btn_instruction.setVisibility(View.GONE);
                    lbl_txt_instruction.setVisibility(View.GONE);
                } else {
                    web_instraction_less.setVisibility(View.VISIBLE);
                    txt_btn_instruction.setVisibility(View.VISIBLE);
                    lbl_txt_instruction.setVisibility(View.VISIBLE);
                }
                web_instraction_less.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue_instration_e(), "text/html", "UTF-8", "");
                web_instraction.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue_instration_e(), "text/html", "UTF-8", "");
            }

            // Option backgrounds are reset to white so a highlight from the previous question does
            // not carry over.
            txt_ans1.setBackgroundColor(getResources().getColor(R.color.white));
            txt_ans2.setBackgroundColor(getResources().getColor(R.color.white));
            txt_ans3.setBackgroundColor(getResources().getColor(R.color.white));
            txt_ans4.setBackgroundColor(getResources().getColor(R.color.white));
            txt_ans5.setBackgroundColor(getResources().getColor(R.color.white));
            txt_ans6.setBackgroundColor(getResources().getColor(R.color.white));

            // Circle text goes back to white, undoing the green_light text that the
            // marked-and-answered case below may have set.
            txt_ans1_c.setTextColor(getResources().getColor(R.color.white));
            txt_ans2_c.setTextColor(getResources().getColor(R.color.white));
            txt_ans3_c.setTextColor(getResources().getColor(R.color.white));
            txt_ans4_c.setTextColor(getResources().getColor(R.color.white));
            txt_ans5_c.setTextColor(getResources().getColor(R.color.white));
            txt_ans6_c.setTextColor(getResources().getColor(R.color.white));

            // Hides every option; the blocks below show only the options that have text.
            lin_1_flag = false;
            lin_2_flag = false;
            lin_3_flag = false;
            lin_4_flag = false;
            lin_5_flag = false;
            lin_6_flag = false;
            txt_ans1.setVisibility(View.GONE);
            txt_ans1_c.setVisibility(View.GONE);
            txt_ans2.setVisibility(View.GONE);
            txt_ans2_c.setVisibility(View.GONE);
            txt_ans3.setVisibility(View.GONE);
            txt_ans3_c.setVisibility(View.GONE);
            txt_ans4.setVisibility(View.GONE);
            txt_ans4_c.setVisibility(View.GONE);
            txt_ans5.setVisibility(View.GONE);
            txt_ans5_c.setVisibility(View.GONE);
            txt_ans6.setVisibility(View.GONE);
            txt_ans6_c.setVisibility(View.GONE);

            // The question and all six options load from the h getters when lang_ch is true.
            // Hidden options are loaded as well, so only visibility decides what is seen.
            if (lang_ch) {
                txt_que.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQueh(), "text/html", "UTF-8", "");
                txt_ans1.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1h(), "text/html", "UTF-8", "");
                txt_ans2.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2h(), "text/html", "UTF-8", "");
                txt_ans3.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3h(), "text/html", "UTF-8", "");
                txt_ans4.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4h(), "text/html", "UTF-8", "");
                txt_ans5.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5h(), "text/html", "UTF-8", "");
                txt_ans6.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6h(), "text/html", "UTF-8", "");

                // Tips appear only in review mode. An empty or null tip hides both the preview and
                // its heading.
                if (ExamActivity.isQueReview) {
                    if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getHindi_tip() != null
                            && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getHindi_tip().equals("")) {
                        web_preview.setVisibility(View.VISIBLE);
                        myTextView_bold2.setVisibility(View.VISIBLE);
                        web_preview.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getHindi_tip(), "text/html", "UTF-8", "");
                    } else {
                        web_preview.setVisibility(View.GONE);
                        myTextView_bold2.setVisibility(View.GONE);
                    }
                    // The video button is shown only when a non-empty video id exists; its click
                    // listener does nothing.
                    if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getVideoId() != null
                            && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getVideoId().equals("")) {
                        txt_btn_video.setVisibility(View.VISIBLE);
                    } else {
                        txt_btn_video.setVisibility(View.GONE);
                    }
                }

                //answer hide show
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1h() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1h().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1h().equals("null")) {
                    // An option is shown only if its text is non-null, non-empty and not the
                    // literal string "null". Example: getAns5h returning "null" keeps E hidden and
                    // lin_5_flag false, so option handlers never repaint lin_5.
                    lin_1_flag = true;
                    txt_ans1.setVisibility(View.VISIBLE);
                    txt_ans1_c.setVisibility(View.VISIBLE);
                    lin_1.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2h() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2h().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2h().equals("null")) {
                    lin_2_flag = true;
                    txt_ans2.setVisibility(View.VISIBLE);
                    txt_ans2_c.setVisibility(View.VISIBLE);
                    lin_2.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3h() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3h().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3h().equals("null")) {
                    lin_3_flag = true;
                    txt_ans3.setVisibility(View.VISIBLE);
                    txt_ans3_c.setVisibility(View.VISIBLE);
                    lin_3.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4h() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4h().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4h().equals("null")) {
                    lin_4_flag = true;
                    txt_ans4.setVisibility(View.VISIBLE);
                    txt_ans4_c.setVisibility(View.VISIBLE);
                    lin_4.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5h() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5h().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5h().equals("null")) {
                    lin_5_flag = true;
                    txt_ans5.setVisibility(View.VISIBLE);
                    txt_ans5_c.setVisibility(View.VISIBLE);
                    lin_5.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6h() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6h().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6h().equals("null")) {
                    lin_6_flag = true;
                    txt_ans6.setVisibility(View.VISIBLE);
                    txt_ans6_c.setVisibility(View.VISIBLE);
                    lin_6.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
            } else {
                // The same loading and visibility rules, applied to the plain getters and
                // getEnglish_tip when lang_ch is false.
                txt_que.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue(), "text/html", "UTF-8", "");
                txt_ans1.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1(), "text/html", "UTF-8", "");
                txt_ans2.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2(), "text/html", "UTF-8", "");
                txt_ans3.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3(), "text/html", "UTF-8", "");
                txt_ans4.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4(), "text/html", "UTF-8", "");
                txt_ans5.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5(), "text/html", "UTF-8", "");
                txt_ans6.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6(), "text/html", "UTF-8", "");

                if (ExamActivity.isQueReview) {
                    if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getEnglish_tip() != null
                            && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getEnglish_tip().equals("")) {
                        web_preview.setVisibility(View.VISIBLE);
                        myTextView_bold2.setVisibility(View.VISIBLE);
                        web_preview.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getEnglish_tip(), "text/html", "UTF-8", "");
                    } else {
                        web_preview.setVisibility(View.GONE);
                        myTextView_bold2.setVisibility(View.GONE);
                    }
                    if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getVideoId() != null
                            && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getVideoId().equals("")) {
                        txt_btn_video.setVisibility(View.VISIBLE);
                    } else {
                        txt_btn_video.setVisibility(View.GONE);
                    }
                }
                //answer hide show
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1().equals("null")) {
                    // The visibility test for the plain-language text is the same one used for the
                    // h texts.
                    lin_1_flag = true;
                    txt_ans1.setVisibility(View.VISIBLE);
                    txt_ans1_c.setVisibility(View.VISIBLE);
                    lin_1.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2().equals("null")) {
                    lin_2_flag = true;
                    txt_ans2.setVisibility(View.VISIBLE);
                    txt_ans2_c.setVisibility(View.VISIBLE);
                    lin_2.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3().equals("null")) {
                    lin_3_flag = true;
                    txt_ans3.setVisibility(View.VISIBLE);
                    txt_ans3_c.setVisibility(View.VISIBLE);
                    lin_3.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4().equals("null")) {
                    lin_4_flag = true;
                    txt_ans4.setVisibility(View.VISIBLE);
                    txt_ans4_c.setVisibility(View.VISIBLE);
                    lin_4.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5().equals("null")) {
                    lin_5_flag = true;
                    txt_ans5.setVisibility(View.VISIBLE);
                    txt_ans5_c.setVisibility(View.VISIBLE);
                    lin_5.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6().isEmpty()
                        && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6().equals("null")) {
                    lin_6_flag = true;
                    txt_ans6.setVisibility(View.VISIBLE);
                    txt_ans6_c.setVisibility(View.VISIBLE);
                    lin_6.setBackground(getResources().getDrawable(R.drawable.blue_layout_linear));
                }
            }

            // Restores the stored choice. The letter is matched case-insensitively against A to F,
            // and null, empty or "null" falls through to the final else, where every circle shows
            // ring_two.
            if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().isEmpty()
                    && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equals("null") && ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equalsIgnoreCase("A")) {

                // The branch is chosen by the check_color_id held on the Gridview_typedata item,
                // while the colours are written to the Adapter_view_ques.dataa item shown in the
                // grid.
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 1) {
                    // Colour 1 draws the full selection: ringed circle, dark row and transparent
                    // option background.
                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                    lin_1.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                    txt_ans1.setBackgroundColor(getResources().getColor(R.color.que_transp));

                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    // Writes colour 1 back to the grid item so the drawer grid matches what is
                    // drawn here.
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(1);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                    // Only the A branch also reads the flag here. With flag 5 the A circle
                    // switches to ring_markd_reviw_and_ans with green_light text.
                    int fla_l = dbManager.get_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId());
                    if (fla_l == 5) {
                        txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_markd_reviw_and_ans));
                        txt_ans1_c.setTextColor(getResources().getColor(R.color.green_light));
                    }
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 2) {
                    // Colours 2, 3 and 4 only push the same colour to the grid; the circles keep
                    // the ring_two or white state set earlier.
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(2);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 3) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(3);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 4) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(4);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 5) {
                    // Colour 5 rings the chosen circle but leaves the row and option background
                    // plain.
                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));

                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(5);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else {
                    // Any other colour value resets the A circle to ring_two with white text.
                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans1_c.setTextColor(getResources().getColor(R.color.white));
                }

            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().isEmpty()
                    && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equals("null") && ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans()
                    .equalsIgnoreCase("B")) {

                // Answer B with colour 1 draws B as chosen and resets the other circles, in the
                // same way as A.
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 1) {
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    lin_2.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                    txt_ans2.setBackgroundColor(getResources().getColor(R.color.que_transp));

                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(1);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 2) {
                    // Colours 2 to 4 for answer B only refresh the grid item with the same colour.
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(2);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 3) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(3);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 4) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(4);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 5) {
                    // Colour 5 for answer B rings the B circle without darkening its row.
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));

                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(5);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else {
                    // Unknown colour values leave B unringed.
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans2_c.setTextColor(getResources().getColor(R.color.white));
                }

            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().isEmpty()
                    && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equals("null") && ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans()
                    .equalsIgnoreCase("C")) {

                // Answer C with colour 1: ringed circle, dark lin_3 and que_transp background on
                // the option text.
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 1) {
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                    lin_3.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                    txt_ans3.setBackgroundColor(getResources().getColor(R.color.que_transp));

                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(1);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 2) {
                    // Colours 2 to 4 for answer C only refresh the grid.
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(2);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 3) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(3);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 4) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(4);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 5) {
                    // Colour 5 for answer C rings only the circle.
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));

                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(5);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else {
                    // Unknown colours leave C as ring_two. Its text colour is not set here, but
                    // the reset near the top of this method already made it white.
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                }

            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().isEmpty()
                    && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equals("null") && ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans()
                    .equalsIgnoreCase("D")) {

                // Answer D follows the same colour cases, using lin_4 and txt_ans4.
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 1) {
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                    lin_4.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                    txt_ans4.setBackgroundColor(getResources().getColor(R.color.que_transp));

                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(1);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 2) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(2);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 3) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(3);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 4) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(4);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 5) {
                    // Colour 5 for answer D rings only the D circle.
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));

                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(5);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else {
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                }

            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().isEmpty()
                    && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equals("null") && ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans()
                    .equalsIgnoreCase("E")) {
                // Answer E follows the same colour cases, using lin_5 and txt_ans5.
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 1) {
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                    lin_5.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                    txt_ans5.setBackgroundColor(getResources().getColor(R.color.que_transp));

                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(1);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 2) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(2);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 3) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(3);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 4) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(4);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 5) {
                    // Colour 5 for answer E rings only the E circle.
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));

                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(5);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else {
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                }

            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().isEmpty()
                    && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equals("null") && ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans()
                    .equalsIgnoreCase("F")) {
                // Answer F follows the same colour cases, using lin_6 and txt_ans6.
                if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 1) {
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                    lin_6.setBackground(getResources().getDrawable(R.drawable.blue_dark_layout_circular));
                    txt_ans6.setBackgroundColor(getResources().getColor(R.color.que_transp));

                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(1);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 2) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(2);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 3) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(3);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 4) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(4);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getCheck_color_id() == 5) {
                    // Colour 5 for answer F rings only the F circle.
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));

                    txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                    txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));

                    Adapter_view_ques.dataa.get(ExamActivity.main_position)
                            .setCheck_color_id(5);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(
                            ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                } else {
                    txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                }

            } else {
                // With no stored answer every circle is drawn unselected.
                txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
                txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_two));
            }

            // The review verdict sits in its own try, so an exception here is swallowed and the
            // flag sync below still runs.
            try {
                if (ExamActivity.isQueReview) {
                    // The verdict is drawn only when the right answer is non-null, non-empty and
                    // not the string "null".
                    if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans().isEmpty()
                            && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans().equals("null")) {


                        if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans() != null && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().isEmpty()
                                && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equals("null")) {
                            // The user's choice is first marked with ring_wrong_ansard; if it is
                            // also the right answer, the right-answer step below repaints the same
                            // circle with ring_ansard.
                            if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equalsIgnoreCase("A")) {
                                txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_wrong_ansard));
                            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equalsIgnoreCase("B")) {
                                txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_wrong_ansard));
                            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equalsIgnoreCase("C")) {
                                txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_wrong_ansard));
                            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equalsIgnoreCase("D")) {
                                txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_wrong_ansard));
                            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equalsIgnoreCase("E")) {
                                txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_wrong_ansard));
                            } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equalsIgnoreCase("F")) {
                                txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_wrong_ansard));
                            }

                            // Case-insensitive comparison. Example: user "b" and right "B" shows
                            // "Right Answer"; user "A" and right "C" shows "Wrong Answer" with A
                            // in ring_wrong_ansard and C in ring_ansard.
                            if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getUser_ans().equalsIgnoreCase(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans())) {
                                lbl_txt_answer_right_wrong.setVisibility(View.VISIBLE);
                                lbl_txt_answer_right_wrong.setText("Right Answer");
                            } else {
                                lbl_txt_answer_right_wrong.setText("Wrong Answer");
                                lbl_txt_answer_right_wrong.setVisibility(View.VISIBLE);
                            }
                        }

                        // The right option is ringed whether or not an answer was given, so an
                        // unanswered question still shows which option was correct.
                        if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans().equalsIgnoreCase("A")) {
                            txt_ans1_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans().equalsIgnoreCase("B")) {
                            txt_ans2_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans().equalsIgnoreCase("C")) {
                            txt_ans3_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans().equalsIgnoreCase("D")) {
                            txt_ans4_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans().equalsIgnoreCase("E")) {
                            txt_ans5_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        } else if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getRight_ans().equalsIgnoreCase("F")) {
                            txt_ans6_c.setBackground(getResources().getDrawable(R.drawable.ring_ansard));
                        }
                    }
                }
            } catch (Exception e) {

            }

            // The stored flag is read last, so the grid colour it sets wins over the colour chosen
            // during answer restore.
            dbManager = new DBManager(getActivity());
            dbManager.open();
            int fla_l = dbManager.get_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId());
            dbManager.close();
            // Flags 4 and 2 give grid colour 2 and hide the marked-for-review label.
            if (fla_l == 4 || fla_l == 2) {
                Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(2);
                ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                        Adapter_view_ques.dataa.size());
                lbl_txt_marked_review.setVisibility(View.GONE);
            } else {
                // Flag 5, reached from flag 1 through the review button, gives grid colour 5 and
                // shows the marked-for-review label.
                if (fla_l == 5) {
                    Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(5);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                    lbl_txt_marked_review.setVisibility(View.VISIBLE);
                } else if (fla_l == 3) {
                    // Flag 3 changes the grid colour only outside review, but the
                    // marked-for-review label is shown in both modes.
                    if (!ExamActivity.isQueReview) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(3);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());
                    }
                    lbl_txt_marked_review.setVisibility(View.VISIBLE);
                } else if (fla_l == 1) {
                    // Flag 1, written when an option is chosen, gives grid colour 1 with the label
                    // hidden.
                    Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(1);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                    lbl_txt_marked_review.setVisibility(View.GONE);
                } else if (fla_l == 9 || fla_l == 0) {
                    // Flags 9 and 0 give grid colour 4. Any flag value not listed leaves both the
                    // colour and the label as they were.
                    Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(4);
                    ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                            Adapter_view_ques.dataa.size());
                    lbl_txt_marked_review.setVisibility(View.GONE);
                    // For the grid item whose id is 1, colour 4 is at once replaced by colour 2.
                    if (Adapter_view_ques.dataa.get(ExamActivity.main_position).getId() == 1) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(2);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());
                    }
                }
            }
            try {
                // The counter is 1-based. Example: main_position 4 of 25 questions shows "5 / 25".
                String main_pos = (ExamActivity.main_position + 1) + "";
                ExamActivity.lbl_txt_no_que.setText(main_pos + " / " + ExamActivity.Gridview_typedata.size());
            } catch (Exception e) {
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed after the outer catch, so the dialog also closes when the redraw stops on an
        // exception.
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles the five ExamActivity toolbar views registered in bindid: next, pause, previous,
     * review toggle and language toggle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_next:
                // Moves on only if a later question exists. Example: with 25 questions, position
                // 23 moves to 24, while position 24 fails the test (25 > 25) and shows the
                // last-question dialog instead.
                if (ExamActivity.Gridview_typedata.size() > ExamActivity.main_position + 1) {
                    // Toggles are reset so the first tap on the next question selects an option.
                    flag_ans1 = false;
                    flag_ans2 = false;
                    flag_ans3 = false;
                    flag_ans4 = false;
                    flag_ans5 = false;
                    flag_ans6 = false;

                    // This DBManager is closed once the target question's flag has been
                    // handled below.
                    dbManager = new DBManager(getActivity());
                    dbManager.open();
                    // The position is advanced before the flag is read, so the check below applies
                    // to the question being opened.
                    ++ExamActivity.main_position;
                    int fla_l = dbManager.get_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId());
                    // Flags 4, 0 and 9 become "2" on arrival; flag 2 is left out because it
                    // already holds that value.
                    if (fla_l == 4 || fla_l == 0
                            || fla_l == 9) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(2);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());
                        // In review mode only the on-screen colour changes and nothing is written.
                        if (!ExamActivity.isQueReview)
                            dbManager.update_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(), "2");
                    }
                    dbManager.close();

                    // Redraws the new question after its flag has been updated, so call_all's
                    // final flag read sees "2".
                    call_all();
                } else {
                    // On the last question, the dialog appears only during the exam; in review
                    // mode the tap does nothing.
                    if (!ExamActivity.isQueReview) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("You are on last question...Submit test if you have finished.").setCancelable(
                                false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
                break;
            // Pause saves the elapsed time and current position, stops the timer and closes the
            // activity. In review mode it does nothing.
            case R.id.img_pause:
                try {
                    if (!ExamActivity.isQueReview) {
                        // The pause time is stored under "LAST_TIME_PAUSE" followed by the paper's
                        // database name, so each paper keeps its own value.
                        ApplicationPreferences.setValue("LAST_TIME_PAUSE" + Dynamic_Home_MainFragment.STR_DB_NAME, ExamActivity.lastTimePause + "", getActivity());

                        try {
                            dbManager = new DBManager(getActivity());
                            dbManager.open();
                            // Saves main_position as text; onCreateView reads it back through
                            // getPosValue to reopen at the same question. A failure here is
                            // printed and the pause still continues.
                            dbManager.updatePosTab(Dynamic_Home_MainFragment.STR_DB_NAME, ExamActivity.main_position + "");
                            dbManager.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The timer is cancelled before finish so it does not keep counting after
                        // the activity closes.
                        ExamActivity.countDownTimer.cancel();
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.img_prev:
                // No action on the first question; call_all has already disabled the button there.
                if (ExamActivity.main_position > 0) {
                    flag_ans1 = false;
                    flag_ans2 = false;
                    flag_ans3 = false;
                    flag_ans4 = false;
                    flag_ans5 = false;
                    flag_ans6 = false;

                    // This first instance is only used to read the target's flag and is closed
                    // before the second one is opened below.
                    dbManager = new DBManager(getActivity());
                    dbManager.open();
                    // The position is moved back before the flag read, so the flag checked is the
                    // one of the question being opened.
                    --ExamActivity.main_position;
                    int fla_l = dbManager.get_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId());
                    dbManager.close();

                    // Same arrival rule as next: flags 4, 0 and 9 are set to grid colour 2 and,
                    // outside review, stored as "2".
                    if (fla_l == 4 || fla_l == 0
                            || fla_l == 9) {
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(2);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());
                        dbManager = new DBManager(getActivity());
                        dbManager.open();
                        if (!ExamActivity.isQueReview)
                            dbManager.update_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(), "2");
                        dbManager.close();
                    }

                    // Redraws the question at the decremented position.
                    call_all();
                }
                break;
            // Toggles marked-for-review on the current question outside review mode, moving the
            // stored flag between paired values.
            case R.id.img_review_lt:
                if (!ExamActivity.isQueReview) {
                    int fla_l = dbManager.get_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId());
                    // Answered (1) becomes answered and marked (5), with the grid colour and label
                    // updated to match.
                    if (fla_l == 1) {
                        dbManager = new DBManager(getActivity());
                        dbManager.open();
                        dbManager.update_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(), "5");
                        dbManager.close();
                        Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(5);
                        ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                Adapter_view_ques.dataa.size());
                        lbl_txt_marked_review.setVisibility(View.VISIBLE);
                    } else {
                        // Flags 2, 4 and 0 become marked without an answer (3), with colour 3 and
                        // the label shown.
                        if (fla_l == 2 || fla_l == 4 || fla_l == 0) {
                            dbManager = new DBManager(getActivity());
                            dbManager.open();
                            if (!ExamActivity.isQueReview)
                                dbManager.update_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(), "3");
                            dbManager.close();
                            Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(3);
                            ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                    Adapter_view_ques.dataa.size());
                            lbl_txt_marked_review.setVisibility(View.VISIBLE);
                        } else {
                            // Any other flag hides the label. Only 5 and 3 are changed here, so
                            // for example flag 9 just reopens and closes the database and
                            // refreshes the grid.
                            lbl_txt_marked_review.setVisibility(View.GONE);
                            dbManager = new DBManager(getActivity());
                            dbManager.open();
                            // The DBManager is closed after the updates below for every value
                            // reaching this branch.
                            if (fla_l == 5) {
                                // Marked and answered (5) returns to answered (1), so pressing
                                // twice from 1 ends back at 1.
                                if (!ExamActivity.isQueReview)
                                    dbManager.update_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(), "1");
                                Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(1);
                            }
                            // Marked without an answer (3) returns to 2. Example: flag 2 goes to 3
                            // on the first press and back to 2 on the second.
                            if (fla_l == 3) {
                                if (!ExamActivity.isQueReview)
                                    dbManager.update_flag(ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getId(), "2");
                                Adapter_view_ques.dataa.get(ExamActivity.main_position).setCheck_color_id(2);
                            }
                            dbManager.close();
                            // One grid refresh covers both cases above, after the colour on the
                            // item has been changed.
                            ExamActivity.mAdaptergrid.notifyItemRangeChanged(ExamActivity.main_position,
                                    Adapter_view_ques.dataa.size());
                        }
                    }
                }
                break;
            // Swaps the question, options and review tip to the other language and flips lang_ch.
            // Option visibility and instructions keep the state the last call_all set.
            case R.id.txt_lang:
                if (lang_ch) {
                    // From the h text the plain getters are loaded; the next call_all keeps this
                    // language because lang_ch is flipped below.
                    txt_que.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue(),
                            "text/html", "UTF-8", "");
                    txt_ans1.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1(),
                            "text/html", "UTF-8", "");
                    txt_ans2.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2(),
                            "text/html", "UTF-8", "");
                    txt_ans3.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3(),
                            "text/html", "UTF-8", "");
                    txt_ans4.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4(),
                            "text/html", "UTF-8", "");
                    txt_ans5.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5(),
                            "text/html", "UTF-8", "");
                    txt_ans6.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6(),
                            "text/html", "UTF-8", "");

                    // In review mode the English tip and the video button are refreshed for the
                    // new language.
                    if (ExamActivity.isQueReview) {
                        if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getEnglish_tip() != null
                                && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getEnglish_tip().equals("")) {
                            web_preview.setVisibility(View.VISIBLE);
                            myTextView_bold2.setVisibility(View.VISIBLE);
                            web_preview.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getEnglish_tip(), "text/html", "UTF-8", "");
                        } else {
                            web_preview.setVisibility(View.GONE);
                            myTextView_bold2.setVisibility(View.GONE);
                        }

                        if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getVideoId() != null
                                && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getVideoId().equals("")) {
                            txt_btn_video.setVisibility(View.VISIBLE);
                        } else {
                            txt_btn_video.setVisibility(View.GONE);
                        }
                    }

                    // After switching to the plain text, lang_ch is false and the label reads
                    // "HINDI".
                    lang_ch = false;
                    ExamActivity.txt_lang.setText("HINDI");
                } else {
                    // The reverse switch sets the label to "ENGLISH", sets lang_ch true and loads
                    // the h text and Hindi tip.
                    ExamActivity.txt_lang.setText("ENGLISH");
                    lang_ch = true;
                    txt_que.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQueh(),
                            "text/html", "UTF-8", "");
                    txt_ans1.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns1h(),
                            "text/html", "UTF-8", "");
                    txt_ans2.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns2h(),
                            "text/html", "UTF-8", "");
                    txt_ans3.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns3h(),
                            "text/html", "UTF-8", "");
                    txt_ans4.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns4h(),
                            "text/html", "UTF-8", "");
                    txt_ans5.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns5h(),
                            "text/html", "UTF-8", "");
                    txt_ans6.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getAns6h(),
                            "text/html", "UTF-8", "");

                    if (ExamActivity.isQueReview) {
                        if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getHindi_tip() != null
                                && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getHindi_tip().equals("")) {
                            web_preview.setVisibility(View.VISIBLE);
                            myTextView_bold2.setVisibility(View.VISIBLE);
                            web_preview.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getHindi_tip(), "text/html", "UTF-8", "");
                        } else {
                            web_preview.setVisibility(View.GONE);
                            myTextView_bold2.setVisibility(View.GONE);
                        }

                        if (ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getVideoId() != null
                                && !ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getVideoId().equals("")) {
                            txt_btn_video.setVisibility(View.VISIBLE);
                        } else {
                            txt_btn_video.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens the current question's instructions in a separate full-screen dialog, in the language
     * chosen by lang_ch. Only the close icon dismisses it.
     */
    public void instraction(Context context) {

        // Theme_Light gives a full-screen dialog; the title bar is removed and the window
        // background set to transparent before the content view is set.
        dialog_intraction = new Dialog(context, android.R.style.Theme_Light);
        dialog_intraction.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_intraction.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_intraction.setContentView(R.layout.dialog_instraction);
        // Not cancelable, so the back key does not close it and img_close is the only way out.
        dialog_intraction.setCancelable(false);
        WebView ins_web = (WebView) dialog_intraction.findViewById(R.id.web_instraction);
        ins_web.setLongClickable(false);
        ins_web.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        ImageView img_close = (ImageView) dialog_intraction.findViewById(R.id.img_close_i);
        // Loads the instruction HTML for the current language, as call_all does for the inline
        // instruction views.
        if (lang_ch) {
            ins_web.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue_instration_h(), "text/html", "UTF-8", "");

        } else {
            ins_web.loadDataWithBaseURL("", ExamActivity.Gridview_typedata.get(ExamActivity.main_position).getQue_instration_e(), "text/html", "UTF-8", "");

        }

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel closes the dialog held in the field, which is the one created by the
                // latest call.
                dialog_intraction.cancel();
            }
        });
        dialog_intraction.show();

    }
}
