/*
 * Holds three strings describing a rule: a ladder flag, a sum flag and the rule text, all set
 * together by the only constructor. The flags are strings, not booleans, so their accepted values
 * come from callers and are not checked here.
 */
package com.jq.mz.models;

public class FullCutsModel {
    private String ladderFlag;
    private String sumFlag;
    private String rule;
    public FullCutsModel(String ladderFlag,String sumFlag,String rule){
        this.ladderFlag = ladderFlag;
        this.sumFlag = sumFlag;
        this.rule = rule;
    }

    public String getLadderFlag() {
        return ladderFlag;
    }

    public void setLadderFlag(String ladderFlag) {
        this.ladderFlag = ladderFlag;
    }

    public String getSumFlag() {
        return sumFlag;
    }

    public void setSumFlag(String sumFlag) {
        this.sumFlag = sumFlag;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
