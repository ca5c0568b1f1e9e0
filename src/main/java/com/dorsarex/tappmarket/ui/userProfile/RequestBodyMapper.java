/*
 * Rx mapping function that turns an emitted RequestBody into whatever
 * UserRepository.updateUserPicture returns for it, so an upload body upstream becomes the
 * picture-update call downstream.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.application.UserRepository;

import okhttp3.RequestBody;

import rx.functions.Func1;

final class RequestBodyMapper implements Func1 {
  private final UserRepository service;

  private RequestBodyMapper(final UserRepository service) {
    this.service = service;
  }

  public static Func1 create(final UserRepository service) {
    return new RequestBodyMapper(service);
  }

  @Override
  public Object call(final Object arg) {
    return service.updateUserPicture((RequestBody) arg);
  }
}
