package com.dg.entiy;

/**
 * Text colour of a wage payout's state (api/wage/getWageGrant/v1 list[].state); the label itself
 * comes from stateText. An unknown state gets grey.
 */
public enum WageStateEnum {
    PENDING(1, "#FF8A00"),
    CONFIRMED(2, "#3388F6"),
    REJECTED(3, "#F04B4B");

    private static final String OTHER = "#999999";

    private final int state;
    private final String clour;

    WageStateEnum(int state, String clour) {
        this.state = state;
        this.clour = clour;
    }

    public static String getClour(int state) {
        for (WageStateEnum e : values()) {
            if (e.state == state) {
                return e.clour;
            }
        }
        return OTHER;
    }
}
