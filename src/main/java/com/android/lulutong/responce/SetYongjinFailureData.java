/*
 * Identifies one task by its integer id, with a type code and a double amount.
 */
package com.android.lulutong.responce;

public class SetYongjinFailureData {

    public int productTaskId;

    public int type;

    public double number;

}
