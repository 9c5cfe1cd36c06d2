/*
 * Defines the two halves of the personal-details screen: the presenter loads and updates the
 * user's data, and the view only receives strings, dates and prompts to show.
 */
package com.norrarex.norrarex.personaldetails2;

import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

public interface PersonalDetailsContract {

    /**
     * Besides the lifecycle, error and loading contracts, the view gets each detail as a ready
     * string, so formatting and fallbacks stay in the presenter.
     */
    interface PersonalDetailsView extends Lifecycle, ErrorView, LoadingView {
    
        void showVerificationPrompt();
        
        void showVerificationOption(AbTestFlow testGroup);
        
        void showDateOfBirthPicker(Date calendar);
        
        void setEmail(String email);
    
        void setPhoneNumber(String number);
    
        void setDateOfBirth(String date);
    
        void setLastName(String lastName);
    
        void setFirstName(String firstName);
    
    }
    
    interface PersonalDetailsPresenter extends MvpPresenter<PersonalDetailsView> {

        void updateDateOfBirth(Date date);

        void loadDateOfBirth();

        void updateLastName(String lastName);
    
        void updateFirstName(String firstName);
        
        void loadPhoneNumber();
    
        void loadUserDetails();
    
        void checkVerificationStatus();
    
    }
    
}
