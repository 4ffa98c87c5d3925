/*
 * A Guava predicate that keeps ticket actions whose history type contains a match for a regex that
 * is compiled once.
 */
package com.priravan.utils;

import com.priravan.models.TicketDetailModel;
import com.google.common.base.Predicate;

import java.util.regex.Pattern;

public class ActionFilter implements Predicate<TicketDetailModel.Actions> {

    private final Pattern pattern;

    public ActionFilter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean apply(TicketDetailModel.Actions input) {
        // find() accepts a match anywhere in the history type, not only one that spans the whole
        // value.
        return pattern.matcher(input.getHistory_type()).find();
    }
}
