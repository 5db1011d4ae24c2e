/*
 * Runs the start screens. On a first visit it shows a language picker, otherwise the question
 * categories, swapping fragments into R.id.content. Each nested fragment inflates its layout with
 * data binding in onCreateView, then wires lists and click listeners in onViewCreated. Each
 * fragment reaches the activity through a cast getter. The fragments read the activity's languages
 * and flagIcons lists by position, and the instruction screen's spinner writes selectedTime.
 */
package com.game.guesswho.ui.activity

import app.binding2.ListBindingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.appodeal.ads.Appodeal
import com.game.guesswho.R
import com.game.guesswho.util.BaseActivity
import app.binding.CardListBindingBase as CardListBinding
import app.binding.IconLabelBindingBase as LanguageItemBinding
import app.binding.LanguagesBindingBase as LanguagesBinding
import app.binding.IconTextBindingBase as QuestionItemBinding
import app.binding.QuestionsBindingBase as QuestionsBinding
import app.binding.SpinnerBindingBase as SpinnerBinding
import listeners.ItemClickListener
import listeners.LanguageClickListener
import listeners.OpenFragmentClickListener
import listeners.RateAppClickListener
import listeners.StartGameClickListener
import listeners.SwitchClickListener
import utils.showFragmentInContainer

class MainActivity : BaseActivity() {

    /**
     * Language codes in the same order as flagIcons, so index i of one matches index i of the
     * other; the main flag selection below relies on that order.
     */
    val languages = listOf(
        "en", "cs", "ru", "es", "pt", "de", "fr", "tr", "hi", "it", "pl"
    )

    /**
     * Flag drawables looked up by position, both by the language list rows and by the main flag,
     * so this list needs at least as many entries as there are rows.
     */
    val flagIcons = listOf(
        R.drawable.ic_us, R.drawable.ic_cz, R.drawable.ic_ru, R.drawable.ic_es, R.drawable.ic_pt,
        R.drawable.ic_de, R.drawable.ic_fr, R.drawable.ic_tr, R.drawable.ic_in, R.drawable.ic_it,
        R.drawable.ic_pl
    )

    @JvmField
    var state = 0
    /**
     * Set by the instruction spinner, either to the number parsed from the chosen time_setting
     * entry or to 4 for position 4; it starts at 0.
     */
    var selectedTime: Int? = 0

    /**
     * addToBackStack only matters for a non-null fragment; the null branch replaces the content
     * without touching the back stack, whatever the flag says.
     */
    fun showFragment(fragment: Fragment?, addToBackStack: Boolean) {
        if (fragment == null) {
            // No fragment given: show the question categories
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, ChooseQuestionsFragment())
                .commit()
        } else {
            // A non-null fragment goes through the shared helper, which gets the flag unchanged.
            showFragmentInContainer(supportFragmentManager, R.id.content, fragment, addToBackStack)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so setContentView below does the attaching.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, R.layout.initial_view, null, false
        )
        setContentView(binding.root)
        // A missing or false first_visit leads to the language picker; a true value goes straight
        // to the categories through the null branch of showFragment.
        if (!preference.prefs.getBoolean("first_visit", false)) {
            showFragment(LanguageFragment(), true)
        } else {
            showFragment(null, true)
        }
    }

    /**
     * First-run list of languages; each row pairs a name from R.array.languages with the flag at
     * the same position.
     */
    class LanguageFragment : Fragment() {

        /**
         * The cast throws if the fragment is detached or hosted by another activity, so use it
         * only while attached to MainActivity.
         */
        private val hostActivity: MainActivity
            get() = activity as MainActivity

        /**
         * Assigned in onCreateView; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var binding: LanguagesBinding

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_language, null, false
            )
            return binding.root
        }

        /**
         * Each row takes its label from the string array and its flag from
         * flagIcons[layoutPosition], so R.array.languages must not hold more than 11 entries or
         * binding throws an index error. The click listener gets this fragment and the row
         * receiver that supplies item and layoutPosition.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            //Set languages list
            binding.listView.adapter = ListBindingAdapter(
                data = requireContext().resources.getStringArray(R.array.languages).toList(),
                layoutResId = R.layout.language_item,
                binder = {
                    (binding as LanguageItemBinding).setLabel(item as String)
                    (binding as LanguageItemBinding).iconView.setImageResource(hostActivity.flagIcons[layoutPosition])
                    (binding as LanguageItemBinding).rootLayout.setOnClickListener(
                        LanguageClickListener(
                            this@LanguageFragment,
                            this
                        )
                    )
                }
            )
        }
    }

    /**
     * Shows the instructions with a spinner for the round time, filled from R.array.time_setting.
     */
    class InstructionFragment : Fragment() {

        lateinit var binding: SpinnerBinding
        val hostActivity: MainActivity
            get() = activity as MainActivity

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_instruction, null, false
            )
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            //Set spinner items
            val timeAdapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_item,
                requireContext().resources.getStringArray(R.array.time_setting)
            )
            // The closed spinner and its open dropdown use separate platform layouts.
            timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinner.adapter = timeAdapter
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // Position 4 stores 4 itself. Every other position parses its entry with
                    // toInt, which throws NumberFormatException if the entry is not a plain
                    // integer; an entry of "60" would store 60.
                    hostActivity.selectedTime = if (position == 4) position else {
                        requireContext().resources.getStringArray(R.array.time_setting)[position]
                            .toInt()
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
            // Tapping the title hands this fragment and the code 2 to SwitchClickListener.
            binding.titleView.setOnClickListener(SwitchClickListener(this, 2))
        }

    }

    /**
     * The main menu: a list of question categories, the current-language flag, the app name and
     * rate views, and an ad banner for users who are not premium.
     */
    class ChooseQuestionsFragment : Fragment() {

        lateinit var binding: QuestionsBinding

        val hostActivity: MainActivity
            get() = activity as MainActivity

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_choose_questions, null, false
            )
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The icon list holds 18 drawables indexed by layoutPosition, so R.array.classes must
            // not exceed 18 entries; the list is rebuilt on every bind. Each row's click goes to
            // ItemClickListener with code 0.
            binding.questionsList.adapter = ListBindingAdapter(
                data = requireContext().resources.getStringArray(R.array.classes).toList(),
                layoutResId = R.layout.question_item,
                binder = {
                    (binding as QuestionItemBinding).iconView.setImageResource(
                        listOf(
                            R.drawable.actor, R.drawable.film, R.drawable.sports,
                            R.drawable.singer, R.drawable.band, R.drawable.countries, R.drawable.dog,
                            R.drawable.artist, R.drawable.scientist, R.drawable.youtube,
                            R.drawable.popularity,
                            R.drawable.car, R.drawable.vinyl, R.drawable.swimmer, R.drawable.old,
                            R.drawable.hero, R.drawable.devil, R.drawable.zeus
                        )[layoutPosition]
                    )
                    (binding as QuestionItemBinding).setLabel(item as String)
                    (binding as QuestionItemBinding).rootLayout.setOnClickListener(
                        ItemClickListener(this@ChooseQuestionsFragment, this, 0)
                    )
                }
            )

            // Each of the three listeners is given this fragment; the app name passes code 1 to
            // SwitchClickListener, where the instruction screen passes 2.
            binding.mainFlagView.setOnClickListener(OpenFragmentClickListener(this))
            binding.appNameView.setOnClickListener(SwitchClickListener(this, 1))
            binding.rateView.setOnClickListener(RateAppClickListener(this))
            // Picks the flag for the saved Languages code, with "en" as the default. The indices
            // follow the languages list, so "de" gives flagIcons[5]. "en" and any unknown code,
            // including a stored null that toString turns into "null", fall to index 0.
            binding.mainFlagView.setImageResource(
                when (hostActivity.preference.prefs.getString(
                    "Languages",
                    "en"
                ).toString()) {
                    "cs" -> {
                        hostActivity.flagIcons[1]
                    }
                    "ru" -> {
                        hostActivity.flagIcons[2]
                    }
                    "es" -> {
                        hostActivity.flagIcons[3]
                    }
                    "pt" -> {
                        hostActivity.flagIcons[4]
                    }
                    "de" -> {
                        hostActivity.flagIcons[5]
                    }
                    "fr" -> {
                        hostActivity.flagIcons[6]
                    }
                    "tr" -> {
                        hostActivity.flagIcons[7]
                    }
                    "hi" -> {
                        hostActivity.flagIcons[8]
                    }
                    "it" -> {
                        hostActivity.flagIcons[9]
                    }
                    "pl" -> {
                        hostActivity.flagIcons[10]
                    }
                    else -> {
                        hostActivity.flagIcons[0]
                    }
                }
            )
        }

        /**
         * Checked in onResume, so premium status is read again each time the fragment comes back
         * to the foreground; premium users get no banner call.
         */
        override fun onResume() {
            super.onResume()
            //Banner
            if (!hostActivity.myPremium.isPremium()) {
                binding.bannerView.visibility = View.VISIBLE
                Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW)
            }
        }
    }

    /**
     * The screen before a game: a title that starts it and a list bound from R.array.other_apps.
     */
    class ReadyForGameFragment : Fragment() {

        lateinit var binding: CardListBinding
        val appIcons = listOf(
            R.drawable.appa, R.drawable.appb, R.drawable.appc, R.drawable.appd, R.drawable.appe,
            R.drawable.appf, R.drawable.appg
        )

        val hostActivity: MainActivity
            get() = activity as MainActivity

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_ready_for_game, null, false
            )
            return binding.root
        }

        /**
         * The title click passes code 0 to StartGameClickListener. The list reuses the
         * question_item row layout and leaves row binding to OtherAppItemBinder.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.titleView.setOnClickListener(StartGameClickListener(this, 0))

            //Setup other apps list
            binding.listView.adapter = ListBindingAdapter(
                data = resources.getStringArray(R.array.other_apps).toList(),
                layoutResId = R.layout.question_item,
                binder = OtherAppItemBinder(this)
            )
        }
    }
}
