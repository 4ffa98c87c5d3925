/*
 * Runs a five-page ticket wizard in a pager: subject list (0), description (1), PDF linked (2),
 * call list (3) and comment (4). doNext advances only when the current page's fragment reports
 * itself verified. On page 0 it copies two skip flags from the subject fragment, and those flags
 * decide whether pages 2 or 3 are jumped over. onBackPressed, onBackPress and onPrevious walk the
 * same route backwards using the same flags. Every move rewrites the title, the step label and the
 * previous, next and done controls by hand, and the step number counts only the pages on the
 * chosen route.
 */
package com.priravan.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.priravan.R;
import com.priravan.adapters.StepPagerAdapter;
import com.priravan.databinding.ActivityAddTicketBinding;
import com.priravan.fragments.AddTicketFragment;
import com.priravan.fragments.CallerListFragment;
import com.priravan.fragments.CommentFragment;
import com.priravan.fragments.DocumentReaderFragment;
import com.priravan.fragments.SubjectListFragment;

import java.util.Locale;

public class AddTicketActivity extends AppCompatActivity{
    /**
     * Set in setupBindings and read by every other method, so setupBindings has to run before any
     * of them.
     */
    private ActivityAddTicketBinding binding;

    /**
     * Both stay false until doNext runs on page 0. While isSkip is true, page 2 is jumped over.
     * While isCallSkip is true, page 3 is jumped over. All back and previous routes read the same
     * flags, so forward and backward paths stay symmetric.
     */
    boolean isSkip,isCallSkip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ticket);
        // Must come before the next two calls, which both dereference binding.
        setupBindings(savedInstanceState);
        initViewItem();
        addStep();
    }

    /**
     * Puts the controls in their first-page state: no previous button, next shown, done hidden
     * until the last page.
     */
    private void initViewItem(){
        binding.imgbtnBack.setVisibility(View.VISIBLE);
        binding.imgBtnPrevious.setVisibility(View.GONE);
        binding.imgBtnNext.setVisibility(View.VISIBLE);
        binding.txtDone.setVisibility(View.GONE);
    }

    /**
     * Page order here fixes the indices 0 to 4 that every navigation branch compares against, so
     * reordering pages means changing all those branches.
     */
    private void addStep(){
        StepPagerAdapter adapter = new StepPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(SubjectListFragment.newInstance(0));

        adapter.addFragment(CommentFragment.newInstance(1));
        adapter.addFragment(DocumentReaderFragment.newInstance(2));
        adapter.addFragment(CallerListFragment.newInstance(3));
        adapter.addFragment(AddTicketFragment.newInstance(4));


        binding.viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps every page attached. Data entered on a page, and
        // its verified state, therefore survive moving away and back.
        binding.viewpager.setOffscreenPageLimit(adapter.getCount());

        setTitle("SUBJECTS");
        binding.imgBtnPrevious.setVisibility(View.GONE);

        // The label is the zero-based index plus one, so the first page reads "STEP 1".
        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));

    }

    /**
     * Because String is more specific than CharSequence, string literals bind to this method
     * rather than Activity's. The title is used as the format pattern, so it must not contain a
     * '%' character.
     */
    public void setTitle(String title) {
        binding.txtTitle.setText(String.format(Locale.getDefault(), title));
    }

    /**
     * Returns the fragment at the current index by asking the adapter for it. The adapter is only
     * set in addStep, so calling this earlier would hit a null adapter. The callers use instanceof
     * checks to confirm which page they are on.
     */
    public Fragment getCurrentFragment() {
        //noinspection ConstantConditions
        return (Fragment) binding.viewpager.getAdapter().instantiateItem(binding.viewpager, binding.viewpager.getCurrentItem());
    }

    /**
     * Initialize databinding
     */
    private void setupBindings(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_ticket);
    }

    /**
     * System back steps one page back along the route that forward navigation took. Only on page 0
     * does it leave the activity.
     */
    @Override
    public void onBackPressed() {

        if (binding.viewpager.getCurrentItem() == 0) {
            // Sends a local broadcast with this action string before leaving, then hands over to
            // the default back handling.
            LocalBroadcastManager.getInstance(AddTicketActivity.this).sendBroadcast(new Intent("ACTION.PATROL.LIST"));

            super.onBackPressed();
            binding.imgBtnPrevious.setVisibility(View.GONE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.VISIBLE);
            binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));

        } else if (binding.viewpager.getCurrentItem() == 1) {
            binding.imgBtnPrevious.setVisibility(View.GONE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            setTitle("SUBJECTS");
            binding.viewpager.setCurrentItem(0);
            binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));

        } else if (binding.viewpager.getCurrentItem() == 2) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            setTitle("DESCRIPTION");
            binding.viewpager.setCurrentItem(1);
            binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
        } else if (binding.viewpager.getCurrentItem() == 3) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            if (isSkip){
                binding.viewpager.setCurrentItem(1);
                setTitle("DESCRIPTION");

                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            }else {
                binding.txtTitle.setText("PDF LINKED");
                binding.viewpager.setCurrentItem(2);
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            }
        } else if (binding.viewpager.getCurrentItem() == 4) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            if (isSkip && !isCallSkip) {
                binding.imgBtnNext.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                binding.txtTitle.setText("CALL LIST");
                binding.viewpager.setCurrentItem(3);
                // The index is shown without adding one because the PDF page was not on the route.
                // Page 3 therefore reads "STEP 3", matching doNext.
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem())));
            } else if (isSkip && isCallSkip) {
                binding.imgBtnNext.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                setTitle("DESCRIPTION");
                binding.viewpager.setCurrentItem(1);
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            } else if (!isSkip && isCallSkip) {
                binding.imgBtnNext.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                binding.txtTitle.setText("PDF LINKED");
                binding.viewpager.setCurrentItem(2);
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            } else {
                binding.imgBtnNext.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                binding.txtTitle.setText("CALL LIST");
                binding.viewpager.setCurrentItem(3);
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            }
        }
    }

    /**
     * Repeats the onBackPressed route exactly, and has the View-argument shape of a click handler,
     * so the on-screen back control behaves like system back.
     */
    public void onBackPress(View view) {

        if (binding.viewpager.getCurrentItem() == 0) {
            // Same as system back on page 0: broadcast, then leave the activity.
            LocalBroadcastManager.getInstance(AddTicketActivity.this).sendBroadcast(new Intent("ACTION.PATROL.LIST"));

            super.onBackPressed();
            binding.imgBtnPrevious.setVisibility(View.GONE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.VISIBLE);
            binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));

        } else if (binding.viewpager.getCurrentItem() == 1) {
            binding.imgBtnPrevious.setVisibility(View.GONE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            setTitle("SUBJECTS");
            binding.viewpager.setCurrentItem(0);
            binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));

        } else if (binding.viewpager.getCurrentItem() == 2) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            setTitle("DESCRIPTION");

            binding.viewpager.setCurrentItem(1);
            binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
        } else if (binding.viewpager.getCurrentItem() == 3) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            // Same skip rule as system back: description when the PDF page was skipped, PDF page
            // otherwise.
            if (isSkip){
                setTitle("DESCRIPTION");
                binding.viewpager.setCurrentItem(1);
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            }else {
                binding.txtTitle.setText("PDF LINKED");
                binding.viewpager.setCurrentItem(2);
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            }
        } else if (binding.viewpager.getCurrentItem() == 4) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            if (isSkip && !isCallSkip) {
                binding.imgBtnNext.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                binding.txtTitle.setText("CALL LIST");
                binding.viewpager.setCurrentItem(3);
                // Index alone, as in onBackPressed, so page 3 reads "STEP 3" on the route without
                // the PDF page.
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem())));
            } else if (isSkip && isCallSkip) {
                binding.imgBtnNext.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                setTitle("DESCRIPTION");
                binding.viewpager.setCurrentItem(1);
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            } else if (!isSkip && isCallSkip) {
                binding.imgBtnNext.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                binding.txtTitle.setText("PDF LINKED");
                binding.viewpager.setCurrentItem(2);
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            } else {
                binding.imgBtnNext.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                binding.txtTitle.setText("CALL LIST");
                binding.viewpager.setCurrentItem(3);
                binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
            }
        }
    }

    /**
     * Steps back along the same route as onBackPressed but never leaves the activity. On page 0 it
     * only resets the first-page controls.
     */
    public void onPrevious(View view) {


        if (binding.viewpager.getCurrentItem() == 0) {
            binding.imgBtnPrevious.setVisibility(View.GONE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            setTitle("SUBJECTS");
            binding.viewpager.setCurrentItem(0);

        } else if (binding.viewpager.getCurrentItem() == 1) {
            binding.imgBtnPrevious.setVisibility(View.GONE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            setTitle("SUBJECTS");
            binding.viewpager.setCurrentItem(0);


        } else if (binding.viewpager.getCurrentItem() == 2) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            setTitle("DESCRIPTION");

            binding.viewpager.setCurrentItem(1);
        } else if (binding.viewpager.getCurrentItem() == 3) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            // isSkip means the PDF page was never visited going forward, so previous returns
            // straight to description.
            if (isSkip){
                setTitle("DESCRIPTION");
                binding.viewpager.setCurrentItem(1);
            }else {
                binding.txtTitle.setText("PDF LINKED");
                binding.viewpager.setCurrentItem(2);
            }
        } else if (binding.viewpager.getCurrentItem() == 4) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            // Same four-way table as the back handlers: isSkip only goes to 3, both go to 1,
            // isCallSkip only goes to 2, and neither goes to 3.
            if (isSkip && !isCallSkip){
                binding.viewpager.setCurrentItem(3);
                binding.txtTitle.setText("CALL LIST");

            }else if (isSkip && isCallSkip){
                setTitle("DESCRIPTION");
                binding.viewpager.setCurrentItem(1);

            }else if (!isSkip && isCallSkip){
                binding.txtTitle.setText("PDF LINKED");
                binding.viewpager.setCurrentItem(2);

            }else{
                binding.txtTitle.setText("CALL LIST");
                binding.viewpager.setCurrentItem(3);

            }

        }

        // The label is set once here, after whichever setCurrentItem ran, as the index plus one,
        // or as the index alone on the call list page when the PDF page was skipped.
        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + (isSkip && binding.viewpager.getCurrentItem() == 3 ? 0 : 1))));
    }

    /**
     * Moves forward one step on the route. If the current page's fragment is not verified, only
     * the controls at the top of its branch change and the page stays put. The target is chosen
     * from isSkip and isCallSkip.
     */
    public void doNext() {
        if (binding.viewpager.getCurrentItem() == 0) {

            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);

            if (getCurrentFragment() != null && getCurrentFragment() instanceof SubjectListFragment) {
                // The flags are read before the verified check, so every next tap on page 0
                // refreshes them, even when the page then refuses to advance.
                isSkip =(((SubjectListFragment) getCurrentFragment()).isSkip());
                isCallSkip =(((SubjectListFragment) getCurrentFragment()).isCallSkip());
                if (((SubjectListFragment) getCurrentFragment()).isVerified()) {
                    binding.imgBtnPrevious.setVisibility(View.VISIBLE);
                    setTitle("DESCRIPTION");
                    binding.viewpager.setCurrentItem(1);

                    binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));

                }
            }
        } else if (binding.viewpager.getCurrentItem() == 1) {
            binding.txtDone.setVisibility(View.GONE);
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            if (getCurrentFragment() != null && getCurrentFragment() instanceof CommentFragment) {
                if (((CommentFragment) getCurrentFragment()).isVerified()) {
                    // With isSkip only, the route is 0, 1, 3, 4, and the call list shows as "STEP
                    // 3" because the label uses the bare index.
                    if (isSkip && !isCallSkip) {
                        binding.txtTitle.setText("CALL LIST");
                        binding.viewpager.setCurrentItem(3);
                        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem())));
                    } else if (isSkip && isCallSkip) {
                        // With both flags set, the route is 0, 1, 4, so the comment page is
                        // reached directly and done replaces next.
                        binding.imgBtnPrevious.setVisibility(View.VISIBLE);
                        binding.imgBtnNext.setVisibility(View.GONE);
                        binding.txtDone.setVisibility(View.VISIBLE);
                        binding.txtTitle.setText("COMMENT");
                        binding.viewpager.setCurrentItem(4);
                        // Index 4 minus 1 gives "STEP 3", the third page on that short route.
                        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() - 1)));
                    }else if (!isSkip && isCallSkip) {
                        binding.txtTitle.setText("PDF LINKED");
                        binding.viewpager.setCurrentItem(2);
                        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
                    }else {
                        binding.txtTitle.setText("PDF LINKED");
                        binding.viewpager.setCurrentItem(2);
                        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
                    }
                }
            }
        } else if (binding.viewpager.getCurrentItem() == 2) {
            binding.txtDone.setVisibility(View.GONE);
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            if (getCurrentFragment() != null && getCurrentFragment() instanceof DocumentReaderFragment) {
                if (((DocumentReaderFragment) getCurrentFragment()).isVerified()) {
                    // With isCallSkip set, the call list is passed over and the route is 0, 1, 2,
                    // 4.
                    if (isCallSkip) {
                        binding.imgBtnPrevious.setVisibility(View.VISIBLE);
                        binding.imgBtnNext.setVisibility(View.GONE);
                        binding.txtDone.setVisibility(View.VISIBLE);
                        binding.txtTitle.setText("COMMENT");
                        binding.viewpager.setCurrentItem(4);
                        // The bare index 4 gives "STEP 4", the fourth page on that route.
                        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem())));
                    } else {
                        binding.txtTitle.setText("CALL LIST");
                        binding.viewpager.setCurrentItem(3);
                        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));
                    }
                }
            }
        } else if (binding.viewpager.getCurrentItem() == 3) {
            binding.imgBtnPrevious.setVisibility(View.VISIBLE);
            binding.imgBtnNext.setVisibility(View.VISIBLE);
            binding.txtDone.setVisibility(View.GONE);
            if (getCurrentFragment() != null && getCurrentFragment() instanceof CallerListFragment) {
                // The comment page is always the next page from the call list, and done takes the
                // place of next there.
                if (((CallerListFragment) getCurrentFragment()).isVerified()) {
                    binding.imgBtnNext.setVisibility(View.GONE);
                    binding.txtDone.setVisibility(View.VISIBLE);
                    binding.txtTitle.setText("COMMENT");
                    binding.viewpager.setCurrentItem(4);
                    // With isSkip only, the route is 0, 1, 3, 4, so the label reads "STEP 4". On
                    // the full route it reads "STEP 5".
                    if (isSkip&&!isCallSkip){
                        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem())));

                    }else {
                        binding.txtStep.setText(String.format(Locale.getDefault(), "STEP %d", (binding.viewpager.getCurrentItem() + 1)));

                    }
                }
            }
        }
    }

    /**
     * Gives the next control the same behaviour as doNext, which takes no View argument.
     */
    public void onNext(View view) {

        doNext();

    }


    /**
     * Only acts when the comment page is showing. The ticket is submitted through doClickDone only
     * when that fragment reports itself verified.
     */
    public void onDone(View view) {

        if (getCurrentFragment() != null && getCurrentFragment() instanceof AddTicketFragment) {
            if (((AddTicketFragment) getCurrentFragment()).isVerified()){
                ((AddTicketFragment) getCurrentFragment()).doClickDone();

            }
        }

    }


    /**
     * Passes results on only while the comment page is current. On any other page the result stops
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getCurrentFragment() != null && getCurrentFragment() instanceof AddTicketFragment)
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);

    }
}
