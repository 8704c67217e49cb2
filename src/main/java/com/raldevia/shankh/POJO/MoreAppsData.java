/*
 * Holds one more-apps entry as four plain strings (id, name, url and package name), all set by the
 * constructor and each replaceable through its setter.
 */
package com.raldevia.shankh.POJO;

public class MoreAppsData {
    String name, url, id, pkName;

    /**
     * Arguments come in the order id, name, url, package name, which differs from the field
     * declaration order.
     */
    public MoreAppsData(String id, String name, String url, String packageName) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.pkName = packageName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPKName() {
        return pkName;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPKName(String pkName) {
        this.pkName = pkName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
