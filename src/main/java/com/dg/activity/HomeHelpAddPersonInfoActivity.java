package com.dg.activity;

/**
 * Work-type step for a worker registered from the home flow (opened by HomeRegisterSuccessActivity
 * and HomeHelpRegisterSuccessActivity with the "userBean" extra). It is the same screen as
 * HelpAddPersonInfoActivity, which it joins as it stands.
 */
public class HomeHelpAddPersonInfoActivity extends HelpAddPersonInfoActivity {
}
