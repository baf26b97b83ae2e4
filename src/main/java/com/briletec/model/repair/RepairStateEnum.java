/*
 * Three repair states; valueOf matches each constant's exact spelling and case.
 */
package com.briletec.model.repair;

public enum RepairStateEnum {
    DOING, FINISH, FAIlD
}
