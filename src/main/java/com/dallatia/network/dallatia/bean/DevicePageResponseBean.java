/*
 * Models the device's page menu as a three-level tree: main holds Main entries, each Main holds
 * Sub groups, and each Sub lists Pages, each with a page value and a title. Gson fills the tree
 * from the reply. equals and hashCode go down through the lists using each nested class's own
 * equality, so two trees are equal only when every title and page matches in the same order.
 */
package com.dallatia.network.dallatia.bean;

import com.dallatia.network.core.util.GsonProvider;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DevicePageResponseBean implements Serializable {
    @SerializedName("main")
    private List<DevicePageResponseBean.Main> main;

    public List<DevicePageResponseBean.Main> getMain() {
        return main;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DevicePageResponseBean that = (DevicePageResponseBean) o;
        return Objects.equals(main, that.main);
    }

    @Override
    public int hashCode() {
        return Objects.hash(main);
    }

    /** The page tree as JSON: RSDevice.isAdmin looks for the "Multi-User" page in it. */
    @Override
    public String toString() {
        // The default Gson leaves nulls out of this text, so a missing list does not appear as
        // null.
        return GsonProvider.getGson().toJson(this);
    }

    public static class Main implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("sub")
        private List<DevicePageResponseBean.Sub> sub;

        public String getTitle() {
            return title;
        }

        public List<DevicePageResponseBean.Sub> getSub() {
            return sub;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Main that = (Main) o;
            return Objects.equals(title, that.title) && Objects.equals(sub, that.sub);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, sub);
        }
    }

    /**
     * Leaf of the tree, holding a page value and its title; it sits inside Sub.pages, never
     * directly under Main.
     */
    public static class Pages implements Serializable {
        @SerializedName("page")
        private String page;
        @SerializedName("title")
        private String title;

        public String getPage() {
            return page;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Pages that = (Pages) o;
            return Objects.equals(page, that.page) && Objects.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(page, title);
        }
    }

    /**
     * Middle level: a titled group whose pages list holds the leaves.
     */
    public static class Sub implements Serializable {
        @SerializedName("pages")
        private List<DevicePageResponseBean.Pages> pages;
        @SerializedName("title")
        private String title;

        public List<DevicePageResponseBean.Pages> getPages() {
            return pages;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Sub that = (Sub) o;
            return Objects.equals(pages, that.pages) && Objects.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(pages, title);
        }
    }
}
