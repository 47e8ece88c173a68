/*
 * Profile page data: a name, ids, a score and new-member counts, all as strings, plus a list of
 * modules that each have a picture string and a name.
 */
package com.android.lulutong.responce;

import java.util.List;

public class HomeMine_PageData {

    public String name;

    public String userId;

    public String score;

    public String newAgentCount;

    public String newGovCount;

    public String newTeamCount;

    public String shareCode;

    public String memberTypeName;

    public List<Mine_ModuleInfo> moduleList;

    /**
     * Non-static inner class, so constructing one in code needs an enclosing HomeMine_PageData
     * instance.
     */
    public class Mine_ModuleInfo {

        public String pic;

        public String name;
    }

}
