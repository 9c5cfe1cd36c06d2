package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.presentation.studentverification.StudentVerificationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the modal's presenter from the provider. Until this runs,
 * StudentVerificationModal.getPresenter throws.
 */
public final class StudentVerificationModalMembersInjector implements MembersInjector {
  private Provider<StudentVerificationContract.StudentVerificationPresenter> presenter;

  public StudentVerificationModalMembersInjector(Provider<StudentVerificationContract.StudentVerificationPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(Object instance) {
    injectModal((StudentVerificationModal) instance);
  }

  public void injectModal(StudentVerificationModal instance) {
    setPresenter(instance, presenter.get());
  }

  public static void setPresenter(StudentVerificationModal instance,
      StudentVerificationContract.StudentVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
