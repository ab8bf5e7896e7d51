package com.gigya.android.sdk.tfa;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_gigya_custom = 2131165309;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fev_dismiss_button = 2131296498;
        public static final int fev_progress = 2131296499;
        public static final int fev_selection_spinner = 2131296500;
        public static final int fev_send_code_button = 2131296501;
        public static final int fev_title_text_view = 2131296502;
        public static final int fev_verification_code_edit_text = 2131296503;
        public static final int fev_verification_layout = 2131296504;
        public static final int fev_verification_title_text = 2131296505;
        public static final int fev_verify_button = 2131296506;
        public static final int fpr_action_button = 2131296521;
        public static final int fpr_country_code_spinner = 2131296522;
        public static final int fpr_dismiss_button = 2131296523;
        public static final int fpr_phone_edit_text = 2131296524;
        public static final int fpr_phone_input_layout = 2131296525;
        public static final int fpr_progress = 2131296526;
        public static final int fpr_remember_device_checkbox = 2131296527;
        public static final int fpr_title_text_view = 2131296528;
        public static final int fpr_verification_code_edit_text = 2131296529;
        public static final int fpr_verification_layout = 2131296530;
        public static final int fpr_verification_title_text = 2131296531;
        public static final int fps_dismiss_button = 2131296532;
        public static final int fps_provider_spinner = 2131296533;
        public static final int fps_select_button = 2131296534;
        public static final int fps_title_text_view = 2131296535;
        public static final int fpuv_dismiss_button = 2131296536;
        public static final int fpuv_message_text_view = 2131296537;
        public static final int fpuv_progress = 2131296538;
        public static final int fpuv_title_text_view = 2131296539;
        public static final int fpv_dismiss_button = 2131296540;
        public static final int fpv_progress = 2131296541;
        public static final int fpv_selection_spinner = 2131296542;
        public static final int fpv_send_code_button = 2131296543;
        public static final int fpv_title_text_view = 2131296544;
        public static final int fpv_verification_code_edit_text = 2131296545;
        public static final int fpv_verification_layout = 2131296546;
        public static final int fpv_verification_title_text = 2131296547;
        public static final int fpv_verify_button = 2131296548;
        public static final int ftpr_action_button = 2131296554;
        public static final int ftpr_dismiss_button = 2131296555;
        public static final int ftpr_progress = 2131296556;
        public static final int ftpr_qr_code_image = 2131296557;
        public static final int ftpr_qr_code_image_progress = 2131296558;
        public static final int ftpr_qr_layout = 2131296559;
        public static final int ftpr_remember_device_checkbox = 2131296560;
        public static final int ftpr_save_device_layout = 2131296561;
        public static final int ftpr_title_text_view = 2131296562;
        public static final int ftpr_verification_code_edit_text = 2131296563;
        public static final int ftpr_verification_title_text = 2131296564;
        public static final int ftpv_dismiss_button = 2131296565;
        public static final int ftpv_progress = 2131296566;
        public static final int ftpv_verification_code_edit_text = 2131296567;
        public static final int ftpv_verification_title_text = 2131296568;
        public static final int ftpv_verify_button = 2131296569;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_push_tfa = 2131492895;
        public static final int fragment_email_verification = 2131492921;
        public static final int fragment_phone_registraion = 2131492931;
        public static final int fragment_phone_verification = 2131492932;
        public static final int fragment_provider_selection = 2131492934;
        public static final int fragment_push_verification = 2131492935;
        public static final int fragment_totp_registration = 2131492941;
        public static final int fragment_totp_verification = 2131492942;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int gig_login_approval_error_body = 2131820639;
        public static final int gig_tfa_action_approve = 2131820640;
        public static final int gig_tfa_action_deny = 2131820641;
        public static final int gig_tfa_approve = 2131820642;
        public static final int gig_tfa_available_providers = 2131820643;
        public static final int gig_tfa_biometric_locked_session_description = 2131820644;
        public static final int gig_tfa_biometric_locked_session_subtitle = 2131820645;
        public static final int gig_tfa_biometric_locked_session_title = 2131820646;
        public static final int gig_tfa_channel_description = 2131820647;
        public static final int gig_tfa_channel_name = 2131820648;
        public static final int gig_tfa_deny = 2131820649;
        public static final int gig_tfa_dismiss = 2131820650;
        public static final int gig_tfa_invalid_verification_code = 2131820651;
        public static final int gig_tfa_login_approval_success_body = 2131820652;
        public static final int gig_tfa_login_approval_success_title = 2131820653;
        public static final int gig_tfa_message = 2131820654;
        public static final int gig_tfa_no_thanks = 2131820655;
        public static final int gig_tfa_opt_in_approval_error_body = 2131820656;
        public static final int gig_tfa_opt_in_approval_success_body = 2131820657;
        public static final int gig_tfa_opt_in_approval_success_title = 2131820658;
        public static final int gig_tfa_phone_number = 2131820659;
        public static final int gig_tfa_push_notifications_alert_message = 2131820660;
        public static final int gig_tfa_push_notifications_alert_title = 2131820661;
        public static final int gig_tfa_push_verification_message = 2131820662;
        public static final int gig_tfa_register = 2131820663;
        public static final int gig_tfa_register_authenticator = 2131820664;
        public static final int gig_tfa_register_phone_number = 2131820665;
        public static final int gig_tfa_registered_emails = 2131820666;
        public static final int gig_tfa_remember_this_device = 2131820667;
        public static final int gig_tfa_select = 2131820668;
        public static final int gig_tfa_send_again = 2131820669;
        public static final int gig_tfa_send_code = 2131820670;
        public static final int gig_tfa_submit_verification_code = 2131820671;
        public static final int gig_tfa_title = 2131820672;
        public static final int gig_tfa_verification_code = 2131820673;
        public static final int gig_tfa_verify = 2131820674;
        public static final int gig_tfa_verify_phone_number = 2131820675;
        public static final int gig_tfa_verify_push = 2131820676;

        private string() {
        }
    }
}
