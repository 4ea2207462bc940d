/*
 * Serializable record describing one app version, with fields only and no logic.
 */
package com.pelletix.pay.entity;

import java.io.Serializable;

public class AppVersionEntity implements Serializable {

    public String id;
    public String created;
    public int versionNumber;
    public String uploadUrl;
    public String name;
    public String des;
}
