/*
 * A ViewModel holding one SubjectResponse field, which is null until something in the package
 * assigns it.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.ViewModel;

import com.priravan.models.response.SubjectResponse;

public class AddTicketModel extends ViewModel {
    SubjectResponse model = null;
}
