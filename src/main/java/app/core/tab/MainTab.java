/*
 * Each constant bundles a label, an icon drawable id and a fragment class; values() and ordinal()
 * follow declaration order, so moving a constant moves its tab.
 */
package app.core.tab;

import app.ui.ArticleListFragment;
import app.ui.CategoryFragment;
import app.ui.CategoryFragment2;
import app.ui.HomeFragment;
import app.ui.MeFragment;

import lanvatec.erge.R;

/**
 * The home screen's tabs, in the order they are shown.
 */
public enum MainTab {

    HOME("首页", R.drawable.tab_home, HomeFragment.class),
    CATEGORY("分类", R.drawable.tab_category, CategoryFragment2.class),
    CHANNEL("频道", R.drawable.tab_sort, CategoryFragment.class),
    ARTICLE("精选", R.drawable.tab_article, ArticleListFragment.class),
    ME("我的", R.drawable.tab_me, MeFragment.class);

    public final String tabName;
    public final int icon;
    /**
     * A class object, not an instance.
     */
    public final Class<?> cla;

    MainTab(String name, int icon, Class<?> cla) {
        this.tabName = name;
        this.icon = icon;
        this.cla = cla;
    }

    /**
     * Returns tabName; this differs from the constant's own name(), such as "HOME".
     */
    public String getName() {
        return tabName;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getCla() {
        return cla;
    }
}
