/*
 * Presents a user's personal details. Each public method builds an RxJava chain over the
 * user-profile repository, the phone-auth API or the experiment service, runs it through
 * ObservableExtensionsKt with the lifecycle stream, and writes the results to the view. The three
 * update methods first read the current user once, then send all fields back with one field
 * replaced, so the fields not being edited carry over from that read. Every chain routes errors
 * through handleError, which picks the text for the view, and every subscription is added to
 * getDisposables().
 */
package com.norrarex.norrarex.personaldetails2;

import com.norrarex.lib.io.model.yoyo.Maybe;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;
import com.norrarex.lib.io.model.yoyo.PhoneAuthState;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.api.PhoneAuthApi;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.BeforeLinkCardFlow;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.StringProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalDetailsPresenterImpl extends BasePresenter implements PersonalDetailsContract.PersonalDetailsPresenter {
    
    /**
     * The view and lifecycle stream are handed to the async helpers; the loading variants receive
     * the view cast to LoadingView, which holds because PersonalDetailsView extends LoadingView.
     */
    private final PersonalDetailsContract.PersonalDetailsView view;
    private final Observable<Lifecycle.Event> lifecycle;
    
    /**
     * Read for the current user by every method except loadPhoneNumber, and written by the three
     * update methods.
     */
    private final UserProfileRepository userInteractor;
    /**
     * Only loadPhoneNumber reads it, to get the phone verification status.
     */
    private final PhoneAuthApi verificationRequester;
    private final ExperimentService experimentService;
    /**
     * Supplies the fallback texts: default date-of-birth text, default phone text and the generic
     * error message.
     */
    private final StringProvider messageBuilder;
    
    public PersonalDetailsContract.PersonalDetailsView getView() {
        return view;
    }
    
    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }
    
    /**
     * The constructor only stores its collaborators and starts no work, so nothing loads until a
     * public method is called.
     */
    @Inject
    public PersonalDetailsPresenterImpl(PersonalDetailsContract.PersonalDetailsView view,
                                        Observable<Lifecycle.Event> lifecycle,
                                        UserProfileRepository userInteractor,
                                        PhoneAuthApi verificationRequester,
                                        ExperimentService experimentService,
                                        StringProvider messageBuilder
                                        ) {
        this.view = view;
        this.lifecycle = lifecycle;
        
        this.userInteractor = userInteractor;
        this.verificationRequester = verificationRequester;
        this.experimentService = experimentService;
        this.messageBuilder = messageBuilder;
    }
    
    
    /**
     * Chooses between the verification option and the verification prompt. Each user emission is
     * paired with the A/B flow, and VerifiedUserFilter turns the pair into a Boolean; with no
     * take(1), a later user or flow emission runs the decision again.
     */
    @Override
    public void checkVerificationStatus() {
        
        Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(userInteractor.getUser()
                .flatMap(new Function<User, Observable<Pair<AbTestFlow, User>>>() {
                    @Override
                    public final Observable<Pair<AbTestFlow, User>> apply(User user) {
                        // Pairs the flow with the user from the outer emission, since the filter
                        // needs both.
                        return experimentService.getAbTestFlow()
                                .map(new Function<AbTestFlow, Pair<AbTestFlow, User>>() {
                                    @Override
                                    public final Pair<AbTestFlow, User> apply(AbTestFlow it) {
                                        return TuplesKt.to(it, user);
                                    }
                                });
                    }
                })
                .map(VerifiedUserFilter.INSTANCE), getLifecycle(), (LoadingView) getView())
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public final void accept(Boolean isExperiment) {
                                // True only for the before-link-card flow with an unverified
                                // phone, which shows the option for that flow; any other flow, or
                                // a verified phone, shows the plain prompt.
                                if (isExperiment) {
                                    view.showVerificationOption(BeforeLinkCardFlow.INSTANCE);
                                } else {
                                    view.showVerificationPrompt();
                                }
                            }
                        },
                        new ErrorConsumer(error -> {
                            handleError((Throwable) error);
                            return Unit.INSTANCE;
                        }));
        
        getDisposables().add(it);
    }
    
    /**
     * Opens the date picker preset to the stored date of birth. take(1) reacts to the first user
     * only, so a later user emission does not reopen the picker; this helper is not given the
     * view, so no loading state is involved.
     */
    @Override
    public void loadDateOfBirth() {
        Disposable it = ObservableExtensionsKt.safeAsyncIo(userInteractor.getUser()
                .take(1L), getLifecycle())
                .subscribe(
                        new Consumer<User>() {
                            @Override
                            public final void accept(User user) {
                                // The date may be null when none is stored; it is passed on
                                // unchanged.
                                view.showDateOfBirthPicker(user.getDateOfBirth());
                            }
                        },
                        new ErrorConsumer(error -> {
                            handleError((Throwable) error);
                            return Unit.INSTANCE;
                        }));
        
        getDisposables().add(it);
    }
    
    /**
     * Saves a new date of birth while keeping first and last name from one read of the user, then
     * shows the date from the user the update returns rather than the argument.
     */
    @Override
    public void updateDateOfBirth(Date date) {
        Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(userInteractor.getUser()
                .take(1L)
                .flatMap(new Function<User, Observable<User>>() {
                    // The inner take(1) keeps only the first user the update emits, so the success
                    // handler runs once per call.
                    @Override
                    public final Observable<User> apply(User it) {
                        // Mask 16 leaves the last parameter at its default value
                        return UserProfileRepository.UserProfileRepositoryDefaults.updateUserDetails$default(userInteractor,
                                it.getFirstName(), it.getLastName(), date, null, null, 16, null).take(1L);
                    }
                }), getLifecycle(), (LoadingView) getView())
                .subscribe(
                        new Consumer<User>() {
                            @Override
                            public final void accept(User user) {
        
                                // Reading the date back from the saved user makes the view show
                                // what the repository stored; a null date shows the default text
                                // instead.
                                Date dateOfBirth = user.getDateOfBirth();
                                if (dateOfBirth != null) {
                                    // Style 2 is DateFormat.MEDIUM in the default locale; a new
                                    // formatter is created on each call.
                                    DateFormat df = DateFormat.getDateInstance(2);
                                    PersonalDetailsContract.PersonalDetailsView view = PersonalDetailsPresenterImpl.this.getView();
                                    String a2 = df.format(dateOfBirth);
                                    view.setDateOfBirth(a2);
                                } else {
                                    view.setDateOfBirth(messageBuilder.getAccountRbaDateOfBirthDefaultText());
                                }
                            }
                        },
                        new ErrorConsumer(error -> {
                            handleError((Throwable) error);
                            return Unit.INSTANCE;
                        }));
        
        getDisposables().add(it);
    }
    
    /**
     * Shows the phone number only when the phone-auth status holds a verified entry.
     */
    @Override
    public void loadPhoneNumber() {
        Disposable it = ObservableExtensionsKt.safeAsyncIo(verificationRequester.getPhoneAuthStatus(), getLifecycle())
                .subscribe(
                        new Consumer<Maybe<? extends PhoneAuth>>() {
                            @Override
                            public final void accept(Maybe<? extends PhoneAuth> maybe) {
                                // Trace: None gives the default text; Some in state VERIFIED gives
                                // its number; Some in any other state also gives the default text,
                                // so an unverified number is never shown.
                                if (maybe instanceof Maybe.None) {
                                    view.setPhoneNumber(messageBuilder.getAccountRbaPhoneDefaultText());
                                } else if (maybe instanceof Maybe.Some) {
                                    Maybe.Some someVar = (Maybe.Some) maybe;
                                    if (((PhoneAuth) someVar.getItem()).getState() == PhoneAuthState.VERIFIED) {
                                        view.setPhoneNumber(((PhoneAuth) someVar.getItem()).getPhoneNumber());
                                    } else {
                                        view.setPhoneNumber(messageBuilder.getAccountRbaPhoneDefaultText());
                                    }
                                }
                            }
                        },
                        new ErrorConsumer(error -> {
                            handleError((Throwable) error);
                            return Unit.INSTANCE;
                        }));
        
        getDisposables().add(it);
    }
    
    /**
     * Fills every view field from the user. With no take(1), each user emission refreshes names,
     * date and email again while the subscription lasts.
     */
    @Override
    public void loadUserDetails() {
        Disposable it = ObservableExtensionsKt.safeAsyncIo(userInteractor.getUser(), getLifecycle())
                .subscribe(
                        new Consumer<User>() {
                            @Override
                            public final void accept(User user) {
                                view.setFirstName(user.getFirstName());
                                view.setLastName(user.getLastName());
        
        
                                Date dateOfBirth = user.getDateOfBirth();
                                // Same formatting and fallback as updateDateOfBirth: a stored date
                                // is shown in medium style, a missing one as the default text.
                                if (dateOfBirth != null) {
                                    DateFormat df = DateFormat.getDateInstance(2);
        
                                    PersonalDetailsContract.PersonalDetailsView view = PersonalDetailsPresenterImpl.this.getView();
                                    String a2 = df.format(dateOfBirth);
                                    view.setDateOfBirth(a2);
                                } else if (dateOfBirth == null) {
                                    view.setDateOfBirth(messageBuilder.getAccountRbaDateOfBirthDefaultText());
                                }
        
                                view.setEmail(user.getEmail());
                            }
                        },
                        new ErrorConsumer(error -> {
                            handleError((Throwable) error);
                            return Unit.INSTANCE;
                        }));
        
        getDisposables().add(it);
    }
    
    /**
     * A YoyoException with a non-null message shows that message; any other error, including a
     * YoyoException without a message, shows the generic something-went-wrong text.
     */
    private void handleError(Throwable error) {
        PersonalDetailsContract.PersonalDetailsView personalDetailsView = view;
    
        // Only messages of Yoyo errors are shown as they are
        if (!((error instanceof YoyoException) && error.getMessage() != null)) {
            // Clearing the error sends the next steps to the fallback; for example an IOException
            // becomes null, its message is then null, and the generic text is used.
            error = null;
        }
    
        Throwable yoyoError = error;
        String message = yoyoError != null ?
                         yoyoError.getMessage() :
                         null;
        if (message == null) {
            message = messageBuilder.getSomethingWentWrongMessage();
        }
    
        personalDetailsView.showMessage(message);
    }
    
    
    /**
     * Saves a new first name, keeping last name and date of birth from one read of the user. A
     * user without a date of birth makes the flatMap throw a NullPointerException, which the chain
     * delivers as an error, so nothing is saved and handleError shows the generic text. The update
     * stream is not limited to one item, but its users are ignored anyway.
     */
    @Override
    public void updateFirstName(String firstName) {
        Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(userInteractor.getUser()
                .take(1L)
                .flatMap(new Function<User, Observable<User>>() {
                    @Override
                    public final Observable<User> apply(User it) {
                        Date dateOfBirth = it.getDateOfBirth();
                        if (dateOfBirth == null) {
                            Intrinsics.throwNpe();
                        }
                        // Mask 16 leaves the last parameter at its default value
                        return UserProfileRepository.UserProfileRepositoryDefaults.updateUserDetails$default(userInteractor, firstName,
                                it.getLastName(), dateOfBirth, null, null, 16, null);
                    }
                }), getLifecycle(), (LoadingView) getView())
                .subscribe(
                        UserIgnoringConsumer.INSTANCE,
                        new ErrorConsumer(error -> {
                            handleError((Throwable) error);
                            return Unit.INSTANCE;
                        }));
        
        getDisposables().add(it);
    }
    
    /**
     * Same pattern as updateFirstName with the last name replaced: first name and date of birth
     * come from one read, and a missing date of birth ends in the generic error message.
     */
    @Override
    public void updateLastName(String lastName) {
        Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(userInteractor.getUser()
                .take(1L)
                .flatMap(new Function<User, Observable<User>>() {
                    @Override
                    public final Observable<User> apply(User it) {
                        // These locals shadow the field and the parameter but hold the same
                        // values.
                        UserProfileRepository userInteractor = PersonalDetailsPresenterImpl.this.userInteractor;
                        String firstName = it.getFirstName();
                        String newLastName = lastName;
                        Date dateOfBirth = it.getDateOfBirth();
                        if (dateOfBirth == null) {
                            Intrinsics.throwNpe();
                        }
                        // Mask 16 leaves the last parameter at its default value
                        return UserProfileRepository.UserProfileRepositoryDefaults.updateUserDetails$default(userInteractor, firstName,
                                newLastName, dateOfBirth, null, null, 16, null);
                    }
                }), getLifecycle(), (LoadingView) getView())
                .subscribe(
                        UserIgnoringConsumerAlt.INSTANCE,
                        new ErrorConsumer(error -> {
                            handleError((Throwable) error);
                            return Unit.INSTANCE;
                        }));
        
        getDisposables().add(it);
    }
}
