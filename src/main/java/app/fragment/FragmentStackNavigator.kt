/*
 * Keeps a back stack of fragment tags for each registered section id and turns section switches,
 * pushes and pops into FragmentManager transactions in one container. Sections are registered
 * first with a fragment class. navigateTo creates a section's root fragment on its first visit;
 * after that it only hides the old section's top and shows the new one's. Pushes and pops act on
 * the current section, and fragments are always found again by their tag. Listeners hear of hides,
 * shows and removals, and saveState/restoreState carry the current section and the tag lists
 * across recreation.
 */
package app.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentStackNavigator(private val fragmentManager: FragmentManager, private val containerId: Int) {

    /**
     * Read only by navigateTo, which applies the pair only when both are non-zero.
     */
    private var exitAnim: Int = 0
    private var enterAnim: Int = 0

    /**
     * Maps a section id to the class instantiated for that section's root; makeDefaultTag also
     * reads it, so an id must be registered before any tag is built for it.
     */
    private val fragments: MutableMap<Int, Class<*>> = LinkedHashMap()

    /**
     * The section that push, pop and depth act on; it starts as the container id until navigateTo
     * switches to a registered section.
     */
    private var currentId = containerId

    //stack for each section
    private var stacks: HashMap<Int, ArrayList<String>> = LinkedHashMap()

    /**
     * Throws if currentId has no list yet, for example before its section is registered.
     */
    private val topTag: String?
    get() = if (stacks[currentId]!!.isEmpty()) null else stacks[currentId]!!.last()

    val currentFragment: Fragment?
    get() = if (stacks[currentId]!!.isEmpty()) null else if (topTag != null) findFragment(topTag!!) else null

    /**
     * Number of fragments above the section's root.
     */
    val currentDepth: Int
    get() = getStackDepth(currentId)

    private val listeners = ArrayList<FragmentStackListener>()

    private var sharedElementsEnabled = true

    interface FragmentStackListener{
        fun onFragmentRemoved(fragment: Fragment)

        fun onFragmentHidden(fragment: Fragment)

        fun onFragmentShown(fragment: Fragment)
    }

    fun setExitAnim(@AnimRes enter: Int){
        exitAnim = enter
    }

    fun setEnterAnim(@AnimRes popExit: Int){
        enterAnim = popExit
    }

    /**
     * Registering an id again, or after restoreState, replaces its tag list with an empty one, so
     * registration must come before restoreState.
     */
    fun <T: Fragment> registerFragment(id: Int, fragmentClass: Class<T> ){
        fragments[id] = fragmentClass
        stacks[id] = ArrayList()
    }

    /**
     * If the current section has no root fragment in the manager, the target root is built even
     * when id equals currentId. Otherwise a same-section call does nothing and a section never
     * shown before gets a new root. For a known section, the old top is hidden and the target's
     * top is shown, and both stacks are kept.
     */
    fun navigateTo(id: Int, containerId: Int, intent: Intent?){

        val placeHolder = findFragment(makeDefaultTag(currentId))
        // Captured before currentId changes, so it still names the old section's top after the
        // switch.
        val currentFragment = this.currentFragment

        //no fragments exist, new action always takes precedence
        if (placeHolder == null) {
            switchToNewFragment(containerId, id, intent)
            return
        }
        if (currentId == id) return

        val newFragment = findFragment(makeDefaultTag(id))
        if (newFragment == null ) {
            switchToNewFragment(containerId, id, intent)
        } else {

            val transaction = fragmentManager.beginTransaction()
                .setReorderingAllowed(true)

            currentId = id
            // Custom animations set after this hide cover only operations added later, here the
            // show.
            transaction.hide(currentFragment!!)
            if(enterAnim != 0 && exitAnim != 0) transaction.setCustomAnimations(enterAnim, exitAnim)
            notifyFragmentHidden(currentFragment)
            // currentId now names the target, so this resolves to the top of that section, not
            // necessarily its root.
            transaction.show(this.currentFragment!!)
            transaction.commitNow()
            notifyFragmentShown(this.currentFragment!!)
        }
    }

    /**
     * The class is instantiated reflectively, so it needs a no-argument constructor; the intent's
     * extras become its arguments, or it gets an empty bundle.
     */
    private fun switchToNewFragment(containerId: Int, id: Int, intent: Intent?){
        val fragment = fragments[id]!!.newInstance() as Fragment
        val tag = makeDefaultTag(id)
        val bundle = Bundle()
        stacks[id]!!.add(tag)
        if (intent != null) intent.extras?.let { bundle.putAll(it) }
        fragment.arguments = bundle
        // Read while currentId still names the previous section, so that section's top is the one
        // hidden; the add to stacks[id] above does not change it.
        val old = currentFragment
        val transaction = fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(containerId, fragment, tag)
        if (old != null)transaction.hide(old)

        currentId = id
        transaction.commitNow()
        if (old != null) notifyFragmentHidden(old)
        notifyFragmentShown(fragment)
    }

    private fun findFragment(tag: String) = fragmentManager.findFragmentByTag(tag)

    /**
     * Plain concatenation: tag "Detail", id 5 and index 2 give "Detail52".
     */
    private fun makeTag(tag: String, id: Int, index: Int): String = tag + id + index

    /**
     * Root tag: a class named HomeFragment registered under id 3 gives "HomeFragment3";
     * containsTag relies on this shape.
     */
    private fun makeDefaultTag(id: Int) = fragments[id]!!.simpleName + id

    private fun notifyFragmentRemoved(fragment: Fragment){
        listeners.forEach { it.onFragmentRemoved(fragment) }
    }

    private fun notifyFragmentHidden(fragment: Fragment){
        listeners.forEach { it.onFragmentHidden(fragment) }
    }

    private fun notifyFragmentShown(fragment: Fragment){
        listeners.forEach { it.onFragmentShown(fragment) }
    }

    /**
     * Listeners hear of the hide and show only after commitNow has run the transaction.
     */
    private fun addWithAnimations(containerId: Int, fragment: Fragment, old: Fragment, tag: String,
                                  enter: Int, exit: Int, popEnter: Int, popExit: Int,
                                  hide: Boolean){
        val transaction = fragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, popEnter, popExit)
            .setReorderingAllowed(true)
            .add(containerId, fragment, tag)
        if (hide) transaction.hide(old)
        transaction.commitNow()
        if (hide) notifyFragmentHidden(old)
        notifyFragmentShown(fragment)
    }

    fun addListener(listener: FragmentStackListener){
        listeners.add(listener)
    }

    /**
     * Callers pass the class simple name to match a root. A section at depth 0 returns false even
     * if its root matches. Example: with stack size 3, tag "Detail" and currentId 5, it checks
     * "Detail52", "Detail51" and "Detail50" in that order.
     */
    fun containsTag(tag: String): Boolean{

        if (currentDepth == 0) return false

        val start = stacks[currentId]?.size ?: 0
        // The section's root carries its default tag (class name and id, no index).
        if (stacks[currentId]?.firstOrNull() == tag + currentId) return true
        for (i in 0 until start){
            val tag1 = makeTag(tag, currentId, start - i - 1)
            if (stacks[currentId]?.contains(tag1) == true) return true
        }

        return false
    }

    /**
     * Unregistered ids and one-entry stacks both give 0; a list of 3 tags gives 2.
     */
    fun getStackDepth(id: Int): Int{

        if(stacks[id] == null ) return 0

        return maxOf(stacks[id]!!.size - 1, 0)
    }

    fun isAtRoot() = currentDepth == 0

    fun pop() = popWithAnimations(0, 0)

    /**
     * Returns false at the root. Shared elements apply when skipAnims is false, the popped
     * fragment is a SharedElementProvider and the API level is at least 21. Then the revealed
     * fragment briefly takes its return transition as its enter transition, or the popped
     * fragment's enter transition if it has none, and the custom animations are used only when no
     * shared elements are given. Zero ids, as pop passes them, mean no animation.
     */
    fun popWithAnimations(enter: Int, exit: Int, skipAnims: Boolean = false): Boolean {
        if (currentDepth == 0) return false
        val toBeRemoved = currentFragment
        // The tag is dropped first so that the currentFragment property resolves to the fragment
        // underneath.
        stacks[currentId]!!.removeAt(stacks[currentId]!!.size - 1)
        val currentFragment = currentFragment


        val transaction = fragmentManager.beginTransaction()
            .setReorderingAllowed(true)


        // Saved so that the revealed fragment's own transition can be put back after the commit.
        val enterTransition = currentFragment!!.sharedElementEnterTransition
        val returnTransition = currentFragment.sharedElementReturnTransition

        if (!skipAnims && sharedElementsEnabled && toBeRemoved is SharedElementProvider && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //restore
            if (returnTransition == null) currentFragment.sharedElementEnterTransition = toBeRemoved.sharedElementEnterTransition
            else currentFragment.sharedElementEnterTransition = returnTransition
            val sharedElements = toBeRemoved.getSharedElements()
            sharedElements.forEach { transaction.addSharedElement(it.value, it.key) }
            if (sharedElements.isEmpty()){
                transaction.setCustomAnimations(enter,exit)
            }
        } else transaction.setCustomAnimations(enter, exit)
        transaction.remove(toBeRemoved!!)
        transaction.show(currentFragment)
        // Unlike the push paths, listeners are told before the transaction commits.
        notifyFragmentRemoved(toBeRemoved)
        notifyFragmentShown(currentFragment)
        transaction.commitNow()
        // Restores the enter transition replaced above, so later shows of this fragment use its
        // own.
        currentFragment.sharedElementEnterTransition = enterTransition


        return true
    }

    fun popToRoot() = popToRootFor(currentId)

    /**
     * Drops every tag above index 0, from the top down: [A, B1, C2] removes C2, then B1. Tags
     * whose fragment is already gone from the manager are skipped, and the root is shown only when
     * id is the current section. Throws on an unregistered id.
     */
    fun popToRootFor(id: Int){

        val stack = stacks[id]!!

        if (stack.isEmpty()) return

        val start = stack.size - 1

        val toRemove = ArrayList<String>()
        for (i in 0 until start){
            toRemove.add(stack.removeAt(stack.size - 1))
        }

        val transaction = fragmentManager.beginTransaction()
        toRemove.forEach {
            val f = findFragment(it)
            if (f !=null) {
                transaction.remove(f)
                notifyFragmentRemoved(f)
            }
        }
        if (id == currentId){
            transaction.show(currentFragment!!)
            notifyFragmentShown(currentFragment!!)
        }

        transaction.commitNow()
    }

    /**
     * The tag index is the stack size before the push, so the first push over a root gets index 1:
     * "Detail" in section 5 becomes "Detail51". A current fragment must exist; with hide false,
     * the old one is not hidden.
     */
    fun addWithAnimations(containerId: Int, fragment: Fragment, tag: String, enter: Int = 0, exit: Int = 0,
                                   popEnter: Int = 0, popExit: Int = 0, hide: Boolean = true){
        val old = currentFragment
        val tag1 = makeTag(tag, currentId, stacks[currentId]?.size ?: 0)
        stacks[currentId]!!.add(tag1)
        addWithAnimations(containerId, fragment, old!!, tag1, enter, exit, popEnter, popExit, hide)
    }

    /**
     * Uses the same tagging as addWithAnimations, but always hides the old top and pairs each view
     * with its map key as the transition name.
     */
    fun addWithSharedElements(containerId: Int, fragment: Fragment, tag: String, sharedElements: Map<String, View>) {
        val old = currentFragment
        val tag1 = makeTag(tag, currentId, stacks[currentId]?.size ?: 0)
        stacks[currentId]!!.add(tag1)
        val transaction = fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(containerId, fragment, tag1)
        transaction.hide(old!!)

        sharedElements.forEach { transaction.addSharedElement(it.value, it.key) }

        notifyFragmentHidden(old)
        transaction.commitNow()

        notifyFragmentShown(fragment)
    }


    /**
     * Removes every fragment on the section's stack that the manager still has, commits only if
     * one was found, then empties the list. The id stays registered, so the next navigateTo to it
     * finds no root and creates a new one.
     */
    fun clearStackFor(id: Int){
        val keys = stacks[id]
        if (null != keys){
            var hasClearedAnyFragment = false
            val transaction = fragmentManager.beginTransaction()
            keys.forEach {
                val fragment = fragmentManager.findFragmentByTag(it)
                if (fragment != null) {
                    transaction.remove(fragment)
                    hasClearedAnyFragment = true
                }
            }
            if (hasClearedAnyFragment){
                transaction.commitNow()
            }
        }
        stacks[id]?.clear()

    }

    /**
     * A null bundle leaves the state unchanged. The FragmentManager restores the fragments
     * themselves; this only brings back which tags belong to which section and which section is
     * current.
     */
    fun restoreState(bundle: Bundle?){
        if (bundle != null){
            currentId = bundle.getInt(STATE_CURRENT_FRAGMENT_ID)
            stacks = bundle.getSerializable(STATE_FRAGMENT_STACK) as HashMap<Int, ArrayList<String>>
        }
    }

    /**
     * The class registry is not saved, so sections must be registered again before restoreState.
     */
    fun saveState(bundle: Bundle){
        bundle.putInt(STATE_CURRENT_FRAGMENT_ID, currentId)
        bundle.putSerializable(STATE_FRAGMENT_STACK, stacks)
    }

    companion object {

        private const val STATE_FRAGMENT_STACK = "fragment_stack"
        private const val STATE_CURRENT_FRAGMENT_ID = "current_fragment_id"
    }
}
