/**
 * checkall: checks or unchecks every checkbox named targetName as the select-all checkbox
 * (id checkId) is checked or not. Called by the script of the checkall tag.
 */
function __check_all(checkId, targetName) {
	var checker = document.getElementById(checkId);
	if (!checker) {
		return;
	}
	var boxes = document.getElementsByName(targetName);
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i].type == "checkbox" && !boxes[i].disabled) {
			boxes[i].checked = checker.checked;
		}
	}
}
