/*
 * Pairs a status flag with a LoginBean user record; status is a boxed Boolean, so it can be null,
 * and unboxing it then throws.
 */
package com.dallevex.gwfyq.bean;

import com.ralvidex.basemodule.mode.LoginBean;

public class SearchOrderBean {

    private Boolean status;
    private LoginBean users;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public LoginBean getUsers() {
        return users;
    }

    public void setUsers(LoginBean users) {
        this.users = users;
    }
}
